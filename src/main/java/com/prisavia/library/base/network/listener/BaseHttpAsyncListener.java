package com.prisavia.library.base.network.listener;

/**
 * 支持Http请求的可异步的监听器
 */
public interface BaseHttpAsyncListener<T, E> {
    /**
     * 开始HTTP请求
     */
    void onStart();

    /**
     * HTTP请求成功
     */
    void onSuccess(T t);

    /**
     * HTTP请求失败
     */
    void onFailure(E e);
}
