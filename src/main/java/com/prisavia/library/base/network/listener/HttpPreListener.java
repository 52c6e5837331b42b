package com.prisavia.library.base.network.listener;

/**
 * Http请求的监听器，详细进行缓存或网络执行流程监听
 */
public interface HttpPreListener<T> extends HttpListener<T> {
    /**
     * from cache or http success
     */
    void onPreSuccess(String dat);
}
