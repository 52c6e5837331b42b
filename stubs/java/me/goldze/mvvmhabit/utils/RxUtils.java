// Stand-in for MVVMHabit's RxUtils: run requests on io with results on the main thread; turn errors into ResponseThrowable.
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Items pass unchanged (a non-zero response code is the subscriber's business); only errors are mapped. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext((Throwable t) -> Observable.error(toResponseThrowable(t)));
    }

    private static ResponseThrowable toResponseThrowable(Throwable t) {
        if (t instanceof ResponseThrowable) {
            return (ResponseThrowable) t;
        }
        String message;
        if (t instanceof HttpException) {
            message = "网络错误 " + ((HttpException) t).code();
        } else if (t instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (t instanceof JsonParseException) {
            message = "数据解析错误";
        } else {
            message = "未知错误";
        }
        return new ResponseThrowable(t, message);
    }
}
