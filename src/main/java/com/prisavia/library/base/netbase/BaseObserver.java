/*
 * Turns a stream of BaseResponse into onSuccess for code 0 and onFailure for any other code. Each
 * request is bracketed by onRequestStart at subscription and by onRequestEnd at the response or
 * the error. Connect, timeout, unknown-host and network errors map to code -1 with a connection
 * message, and any other error maps to -2. The progress-dialog hooks are empty here, so a subclass
 * overrides them to show loading UI.
 */
package com.prisavia.library.base.netbase;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    protected Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        onRequestStart();
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // onRequestEnd runs before the result callbacks, so the loading state is closed even if
        // onSuccess or onFailure throws.
        onRequestEnd();
        int code = tBaseResponse.getCode();
        if (code == 0) {
            onSuccess(tBaseResponse.getData());
        } else {
            onFailure(code, tBaseResponse.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        // An exception thrown from a subclass's onFailure is caught and printed here, so it
        // doesn't escape onError.
        try {
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(-1, "Oops, connection timeout, please try again later");

            } else {
                onFailure(-2, "Oops, something went wrong. Please try again.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功的回调方法
     *
     * @param data 返回的数据
     */
    protected abstract void onSuccess(T data);


    /**
     * 失败的回调方法
     *
     * @param code    错误码
     * @param message 错误信息
     */
    protected abstract void onFailure(int code, String message);

    /**
     * 请求开始
     */
    protected void onRequestStart() {
        showProgressDialog();
    }

    /**
     * 请求完成/失败
     */
    protected void onRequestEnd() {
        closeProgressDialog();
    }

    /**
     * 显示加载框,请求接口开始时调用
     */
    public void showProgressDialog() {

    }

    /**
     * 关闭加载框,请求接口完成时调用
     */
    public void closeProgressDialog() {

    }
}
