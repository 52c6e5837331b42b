package com.prisavia.library.base.netbase;

/**
 * The server's envelope {code, msg, data}; code 0 means success.
 */
public class BaseResponse<T> {

    private int code;

    String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
