/*
 * Exception for 5xx statuses; both constructors only forward the code and optional message to
 * HttpException.
 */
package com.prisavia.library.base.network.exception;

public class Http5xxException extends HttpException {
    private static final long serialVersionUID = 1L;

    public Http5xxException(int code) {
        super(code);
    }

    public Http5xxException(int code, String msg) {
        super(code, msg);
    }
}
