package com.prisavia.library.base.network.exception;

/**
 * A response whose HTTP status is not a success; the subclasses tell 3xx, 4xx and 5xx apart.
 */
public class HttpException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public HttpException(int code) {
        this(code, "HTTP status " + code);
    }

    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
