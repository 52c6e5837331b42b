package com.prisavia.library.base.network.exception;

/**
 * The failure handed to HttpListener.onFailure: an error code with its message.
 */
public class HttpErrorObject {

    private final int code;
    private final String msg;

    public HttpErrorObject(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
