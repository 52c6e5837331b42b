/*
 * Builds and sends ad-position requests and ad-result reports over Retrofit through a lazily
 * created singleton. Both position methods take a Retrofit instance from AdManager, log a request
 * event and call the same endpoint. They then unwrap the BaseResponse so that only code 0 with
 * non-null data is emitted and every other outcome becomes an error, and they log a success event
 * for each emitted item. report sends a result record and only logs how the call went.
 */
package com.allarel.atmobad.ad.manager.policy;

import android.util.Log;

import com.prisavia.library.base.netbase.BaseIoObserver;
import com.prisavia.library.base.netbase.BaseResponse;
import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.api.AdFuncIdRequestInterface;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Request;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.report.TalkDataManager;
import com.library.common.ModuleService;

import io.github.prototypez.appjoint.AppJoint;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Retrofit;

/**
 * 负责管理广告的请求组装
 */
public class PolicyManagerV5 {

    private String TAG = "prisavia-ad.PolicyManagerV2";

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PolicyManagerV5 policyManagerV5;

    private final TalkDataManager talkDataManager = TalkDataManager.getInstance();

    public static PolicyManagerV5 getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (policyManagerV5 == null) {
            synchronized (PolicyManagerV5.class) {
                if (policyManagerV5 == null) {
                    policyManagerV5 = new PolicyManagerV5();
                }
            }
        }
        return policyManagerV5;
    }

    /**
     * 使用短超时的 Retrofit 请求广告位
     */
    public Observable<AdPositionDyV5Response> getPositionByShortTimeOut(int adFuncId) {
        // Differs from getPosition only in using the short-timeout Retrofit and in sending no
        // scene id.
        Retrofit retrofit = AdManager.getInstance().getShortRetrofit();
        if (retrofit == null) {

            // With no Retrofit, subscribers get completion with no item and no error, and no
            // request event is logged.
            return Observable.empty();
        }

        // Logged when the Observable is built, before anything subscribes to it.
        talkDataManager.onRequestEvent(AdEvent.AdRequest.ordinal(),"");

        return retrofit.create(AdFuncIdRequestInterface.class)
                .adPositionDyV5(AdPositionDyV5Request.AdPositionDyV5RequestBuilder
                        .anAdPositionDyV5Request()
                        .withAdFuncId(adFuncId)
                        .build())
                .compose(RxTransformerHelper.observableIOOnly())
                .flatMap((Function<BaseResponse<AdPositionDyV5Response>, Observable<AdPositionDyV5Response>>) response -> {
                    // Code 0 is success, but a success with null data still ends in an error, so
                    // downstream never receives null.
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            return Observable.just(response.getData());
                        } else {
                            return Observable.error(new Throwable("data is null"));
                        }
                    } else {
                        String causeMsg = response.getMsg();
                        // Only code 13 shows the server message to the user as a short toast;
                        // every non-zero code still raises the error below.
                        if (response.getCode() == 13) {
                            AppJoint.service(ModuleService.class).toastShort(causeMsg);
                        }
                        // A null server message is replaced with a fixed fallback text, so the
                        // Throwable always carries a message.
                        return Observable.error(new Throwable(causeMsg == null ? "未知异常" : causeMsg));
                    }
                })
                .doOnNext(adPositionDyV5Response ->
                        talkDataManager.onRequestEvent(AdEvent.AdRequestSuccess.ordinal(),""));
    }

    /**
     * Same unwrapping as getPositionByShortTimeOut, but it uses the default Retrofit and adds the
     * scene id to the request.
     */
    public Observable<AdPositionDyV5Response> getPosition(int adFuncId,int sceneId) {
        Retrofit retrofit = AdManager.getInstance().getRetrofit();
        if (retrofit == null) {
            return Observable.empty();
        }

        talkDataManager.onRequestEvent(AdEvent.AdRequest.ordinal(),"");

        return retrofit.create(AdFuncIdRequestInterface.class)
                .adPositionDyV5(AdPositionDyV5Request.AdPositionDyV5RequestBuilder
                        .anAdPositionDyV5Request()
                        .withAdFuncId(adFuncId)
                        .withSceneId(sceneId)
                        .build())
                .compose(RxTransformerHelper.observableIOOnly())
                .flatMap((Function<BaseResponse<AdPositionDyV5Response>, Observable<AdPositionDyV5Response>>) response -> {
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            return Observable.just(response.getData());
                        } else {
                            return Observable.error(new Throwable("data is null"));
                        }
                    } else {
                        String causeMsg = response.getMsg();
                        if (response.getCode() == 13) {
                            AppJoint.service(ModuleService.class).toastShort(causeMsg);
                        }
                        return Observable.error(new Throwable(causeMsg == null ? "未知异常" : causeMsg));
                    }
                })
                .doOnNext(adPositionDyV5Response ->
                        talkDataManager.onRequestEvent(AdEvent.AdRequestSuccess.ordinal(),""));
    }

    /**
     * The call is subscribed here and nothing is returned to the caller; isError only changes the
     * wording of the success log.
     */
    public void report(AdPositionDyV5ReportRequest request, boolean isError) {
        Retrofit retrofit = AdManager.getInstance().getRetrofit();
        // Without a Retrofit the report is dropped and nothing is logged.
        if (retrofit == null) {
            return;
        }
        retrofit.create(AdFuncIdRequestInterface.class)
                .adPositionDyV5report(request)
                .compose(RxTransformerHelper.observableIOOnly())
                .subscribe(new BaseIoObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        String status = isError ? "error" : "success";
                        Log.e(TAG, "adPositionDyV5report success, ad status is " + status);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        Log.e(TAG, String.format("adPositionDyV5report 上报异常 code %s msg %s", code, msg));
                    }
                });
    }

}
