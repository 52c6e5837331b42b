/*
 * Carries the error JSON sent back by the server; it extends Exception directly, so code catching
 * HttpException does not catch it.
 */
package com.prisavia.library.base.network.exception;

import org.json.JSONObject;

/**
 * 这个异常由服务器产生，所以不属于HttpException
 */
public class HttpResultErrorException extends Exception{
    private static final long serialVersionUID = 1L;

    /**
     * 服务器返回的错误数据
     */
    private JSONObject errorJSON;

    public HttpResultErrorException(JSONObject jsonObject) {
        this.errorJSON = jsonObject;
    }

    /**
     * 返回服务器返回的错误数据
     * @return
     */
    public JSONObject getErrorJSON(){
        return errorJSON;
    }
}
