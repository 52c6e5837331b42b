package com.allarel.petsimulator.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * Background work with its result on the main thread, and delayed main-thread callbacks.
 */
public class RxJavaUtil {

    public interface OnRxAndroidListener<T> {
        T doInBackground() throws Throwable;

        void onFinish(T result);

        void onError(Throwable e);
    }

    /**
     * doInBackground runs on io; onFinish or onError runs on the main thread.
     */
    public static <T> Disposable run(OnRxAndroidListener<T> listener) {
        return Observable.<T>create(emitter -> {
            try {
                emitter.onNext(listener.doInBackground());
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onFinish, listener::onError);
    }

    /**
     * Runs action on the main thread after the delay.
     */
    public static Disposable timer(long delay, TimeUnit unit, Action action) {
        return Observable.timer(delay, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.run());
    }
}
