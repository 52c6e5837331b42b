/*
 * Contract for a key/value cache with optional age-limited reads and per-key storage paths.
 */
package com.prisavia.library.base.cache;

public interface Cache<K, V> {
    boolean put(K key, V data);

    V get(K key);

    V get(K key, long updateTime);

    void clear();

    void remove(K key);

    String getPath(K key);
}
