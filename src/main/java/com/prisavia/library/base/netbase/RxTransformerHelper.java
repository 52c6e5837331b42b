package com.prisavia.library.base.netbase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switches for the request streams.
 */
public class RxTransformerHelper {

    /**
     * Works on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works and delivers on the io scheduler.
     */
    public static <T> ObservableTransformer<T, T> observableIOOnly() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
