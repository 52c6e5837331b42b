package com.prisavia.library.base.network;

import com.prisavia.library.base.network.exception.HttpResultErrorException;
import com.prisavia.library.base.network.request.RequestURL;

/**
 * 描述API的接口
 */
public interface API<P, T> {
    /**
     * 解析输入参数，主要是baseURL的确定(请求的path)
     */
    RequestURL parseIn(P p);

    /**
     * 解析输出参数(不管输出数据是什么)
     */
    T parseOut(T t, byte[] resp) throws HttpResultErrorException;
}
