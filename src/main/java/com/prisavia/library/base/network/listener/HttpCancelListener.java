package com.prisavia.library.base.network.listener;

/**
 * 可取消的Http请求
 */
public interface HttpCancelListener<T> extends HttpListener<T> {
    /**
     * HTTP请求取消
     */
    void onCancel();
}
