/*
 * Turns an RxJava stream of BaseResponse into two callbacks. A response with code 0 goes to
 * onSuccess with its payload, and any other code goes to onFailure with that code and the message.
 * A transport error also goes to onFailure, with code -1 and the throwable's localized message.
 * The Disposable from onSubscribe is kept so that the owner can cancel the request through
 * getDisposable.
 */
package com.prisavia.library.base.netbase;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

public abstract class BaseIoObserver<T> implements Observer<BaseResponse<T>> {


    private Disposable disposable;


    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }


    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        int code = tBaseResponse.getCode();
        if (code == 0) {
            onSuccess(tBaseResponse.getData());
        } else {
            onFailure(code, tBaseResponse.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-1, e.getLocalizedMessage());
        if (e instanceof ConnectException) {
        }
    }

    @Override
    public void onComplete() {

    }

    public Disposable getDisposable() {
        return disposable;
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

}
