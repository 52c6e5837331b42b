package com.allarel.petsimulator.manager;

import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.request.EventRequest;
import com.allarel.petsimulator.request.SkinEventRequest;
import com.allarel.petsimulator.utils.Rx2SchedulersUtils;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Fire-and-forget event reports. The result and any error are dropped; with AppConfig.eventReport
 * off nothing is sent and an already disposed Disposable comes back.
 */
public class EventReportManager {

    public static Disposable EventReport(DataRepository model, BaseViewModel<?> vm, String eventId) {
        return AppConfig.eventReport ? send(model.eventReportEvent(new EventRequest(eventId)), vm) : Disposables.disposed();
    }

    /**
     * params holds skinId and funcId (1 store, 2 collect, 3 clock-in).
     */
    public static Disposable SkinReport(DataRepository model, BaseViewModel<?> vm, String eventId, Map<String, Object> params) {
        return AppConfig.eventReport ? send(model.skinReport(new SkinEventRequest(eventId, params)), vm) : Disposables.disposed();
    }

    private static Disposable send(Observable<?> report, BaseViewModel<?> vm) {
        return report.compose(Rx2SchedulersUtils.observableIO2Main())
                .doOnSubscribe(vm)
                .subscribe(result -> {
                }, throwable -> {
                });
    }
}
