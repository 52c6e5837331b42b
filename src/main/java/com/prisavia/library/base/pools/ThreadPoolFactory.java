package com.prisavia.library.base.pools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The library's shared pools: one for requests and cache writes, and one single thread for stops.
 */
public class ThreadPoolFactory {

    private static class Holder {
        private static final ThreadPoolExecutor DEFAULT = create();
        private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();
    }

    private static ThreadPoolExecutor create() {
        int size = Runtime.getRuntime().availableProcessors() * 2;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Idle threads end, so the pool holds none while nothing runs.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static ThreadPoolExecutor defaultInstance() {
        return Holder.DEFAULT;
    }

    public static ExecutorService getSingleThreadPool() {
        return Holder.SINGLE;
    }
}
