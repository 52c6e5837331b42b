/*
 * Process-wide holder of a file-backed byte cache for HTTP data, reached through a lazily created
 * singleton. Until setHttpCachePath installs a cache, every read returns null and every write or
 * clear does nothing.
 */
package com.prisavia.library.base.cache;

import com.prisavia.library.base.cache.file.AsyncFileCache;

/**
 * Cache，用于缓存数据
 */
public class HttpCacheManager {

    /**
     * Twelve hours in milliseconds: 12 × 60 × 60 × 1000 = 43,200,000.
     */
    public static final long DEFAULT_UPDATE_TIME = 12 * 60 * 60 * 1000;

    private AsyncCache<String, byte[]> cache = null;

    private HttpCacheManager() {
    }

    /**
     * Each call replaces the cache with a new AsyncFileCache on the given path, whose constructor
     * may prune that directory.
     */
    public synchronized void setHttpCachePath(String path) {
        cache = new AsyncFileCache(path);
    }

    private static class SingletonHolder {
        private static final HttpCacheManager single = new HttpCacheManager();
    }

    public static HttpCacheManager getInstance() {
        return SingletonHolder.single;
    }

    /**
     * Writes synchronously on the calling thread; the success flag from put is discarded.
     */
    public void putCache(String key, byte[] value) {
        if (cache != null)
            cache.put(key, value);
    }

    /**
     * 获取缓存的内容，不检查更新时间
     *
     * @param key 键
     */
    public byte[] getCache(String key) {
        if (cache != null)
            return cache.get(key);
        else
            return null;
    }

    /**
     * 获取缓存
     *
     * @param key        键
     * @param updateTime 缓存更新时间, -1 默认采用 {@link #DEFAULT_UPDATE_TIME} 时间
     */
    public byte[] getCache(String key, long updateTime) {
        // Because -1 becomes the 12-hour default here, -1 never means "no age check" through this
        // method as it does in FileCache.get.
        if (updateTime == -1)
            updateTime = DEFAULT_UPDATE_TIME;
        if (cache != null)
            return cache.get(key, updateTime);
        else
            return null;
    }

    /**
     * 获取缓存文件路径
     *
     * @param key 键
     */
    public String getCachePath(String key) {
        if (cache != null)
            return cache.getPath(key);
        else
            return null;
    }

    /**
     * 清空
     */
    public void clear() {
        if (cache != null)
            cache.clear();
    }
}
