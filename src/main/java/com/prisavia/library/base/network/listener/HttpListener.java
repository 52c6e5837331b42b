package com.prisavia.library.base.network.listener;

import com.prisavia.library.base.network.exception.HttpErrorObject;

/**
 * Http请求的监听器
 */
public interface HttpListener<T> extends BaseHttpAsyncListener<T, HttpErrorObject> {
}
