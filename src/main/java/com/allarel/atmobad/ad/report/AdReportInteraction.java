/*
 * Base for ad event reporters, one per platform and ad type. Subclasses turn each listener
 * callback into post, which sends the event to TalkDataManager and, through AdManager's Retrofit,
 * to the ad event report endpoint. The real platform and position id set on the reporter go into
 * both reports, and the policy report request is read by AdReportManager's subclass. onTimeOut and
 * onAdSkip do nothing unless overridden.
 */
package com.allarel.atmobad.ad.report;

import android.util.Log;

import com.prisavia.library.base.netbase.BaseIoObserver;
import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.api.AdEventReportRequestInterface;
import com.allarel.atmobad.ad.api.request.AdEventReportRequest;
import com.allarel.atmobad.ad.api.request.AdEventReportResponse;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;

import retrofit2.Retrofit;

public abstract class AdReportInteraction implements AdReportInteractionListener {
    public static final String TAG = AdReportInteraction.class.getSimpleName();
    /**
     * -1 means unset. TalkDataManager leaves it out of error parameters while it is -1.
     */
    private int realPlatform = -1;

    /**
     * An empty value is likewise left out of error parameters.
     */
    private String realPositionId = "";
    private int adType = 0;
    private int adPlatform = 0;
    private AdPositionDyV5ReportRequest reportRequest;

    public AdReportInteraction(int adType, int adPlatform) {
        this.adType = adType;
        this.adPlatform = adPlatform;
    }

    public int getAdType() {
        return adType;
    }

    public void setReportRequest(AdPositionDyV5ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

    public AdPositionDyV5ReportRequest getReportRequest() {
        return reportRequest;
    }

    public void setRealPlatform(int realPlatform) {
        this.realPlatform = realPlatform;
    }

    public void setRealPositionId(String realPositionId) {
        this.realPositionId = realPositionId;
        Log.d(TAG, "setRealPositionId: realPositionId ==> " + realPositionId);
    }

    @Override
    public void onTimeOut(String positionId, AdFuncId adFuncId) {
    }

    @Override
    public void onAdSkip(String positionId, AdFuncId adFuncId) {

    }

    /**
     * The analytics event is sent first in every case. The network report is skipped when
     * AdManager has no Retrofit. The request runs only on IO and its outcome is only logged.
     * adFuncId must be non-null because its ordinal is read.
     */
    protected void post(int eventId, String adPositionId, String adErr, AdFuncId adFuncId) {
        TalkDataManager.getInstance().onEvent(adPlatform, adType, eventId, adErr, adFuncId, realPlatform, realPositionId);
        AdEventReportRequest adEventReportRequest = new AdEventReportRequest.AdEventReportRequestBuilder().adPlatform(adPlatform)
                .adType(adType).eventId(eventId).positionId(adPositionId).adErr(adErr).adFuncId(adFuncId.ordinal())
                .realPlatform(realPlatform).realPosition(realPositionId).build();
        Retrofit retrofit = AdManager.getInstance().getRetrofit();
        Log.i(TAG, "report: " + adEventReportRequest.toString());
        if (retrofit == null) {
            return;
        }
        retrofit.create(AdEventReportRequestInterface.class).adEventReport(adEventReportRequest)
                .compose(RxTransformerHelper.observableIOOnly())
                .subscribe(new BaseIoObserver<AdEventReportResponse>() {
                    @Override
                    protected void onSuccess(AdEventReportResponse data) {
                        Log.i(TAG, "onSuccess: report data success " + adEventReportRequest.toString());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        Log.i(TAG, String.format("广告统计事件上报错误,code:%d message:%s", code, msg) + "===" + adEventReportRequest.toString());
                    }
                });
    }

}
