// Stand-in for MVVMHabit's BaseResponse: the server's envelope (code 0 = ok, msg, data), filled by Gson.
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {
    private int code;
    private String msg;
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
