package com.allarel.petsimulator.http;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

/**
 * Code 0 goes to onSuccess with the data, which may be null. Any other code goes to onError with
 * the server's msg; a stream error goes there with the HTTP status (or -1) and a readable message.
 */
public abstract class BaseHttpObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onGotDisposable(Disposable d);

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        onGotDisposable(d);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 0) {
            onSuccess(response.getData());
        } else {
            onError(response.getCode(), response.getMsg() == null ? "请求失败" : response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable) {
            onError(-1, ((ResponseThrowable) e).message);
        } else if (e instanceof HttpException) {
            onError(((HttpException) e).code(), "网络错误 " + ((HttpException) e).code());
        } else if (e instanceof IOException) {
            onError(-1, "网络连接失败，请检查网络");
        } else {
            onError(-1, "数据错误");
        }
    }

    @Override
    public void onComplete() {
    }
}
