/*
 * Extends the key/value cache contract with fire-and-forget put, remove and clear that
 * implementations hand to the shared executor declared here.
 */
package com.prisavia.library.base.cache;

import com.prisavia.library.base.pools.ThreadPoolFactory;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步的缓存。
 * 具体实现，一般采用文件异步的方式。
 */
public interface AsyncCache<K, V> extends Cache<K, V> {
    ThreadPoolExecutor executor = ThreadPoolFactory.defaultInstance();

    void asyncPut(final K key, final V data);

    void asyncRemove(final K key);

    void asyncClear();
}
