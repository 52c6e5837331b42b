/*
 * File cache whose file names come from MD5.md5sum of the key rather than the raw key, with put,
 * remove and clear also offered as tasks on the shared executor.
 */
package com.prisavia.library.base.cache.file;

import com.prisavia.library.base.cache.AsyncCache;
import com.prisavia.library.base.utils.MD5;

import java.io.File;

/**
 * file cache, 异步版。
 */
public class AsyncFileCache extends FileCache implements AsyncCache<String, byte[]> {

    public AsyncFileCache(String dir) {
        super(dir);
    }

    /**
     * FileCache routes put, get, remove and getPath through getFile, so all of them see the
     * transformed name.
     */
    @Override
    public File getFile(String key) {
        key = MD5.md5sum(key);
        return super.getFile(key);
    }

    @Override
    public void asyncPut(final String key, final byte[] data) {
        // Returns at once; the result of put is not reported back to the caller.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                put(key, data);
            }
        });
    }

    @Override
    public void asyncRemove(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                remove(key);
            }
        });
    }

    @Override
    public void asyncClear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clear();
            }
        });
    }
}
