/*
 * Shows a DoNews splash ad inside a given container as soon as the object is built, reporting the
 * load attempt, failure, success, display and clicks. The constructor sets the report request and
 * records the load attempt before loadSplashAd runs. A failure goes to ILoadSplashListener.onFail
 * and a successful display to onShow. Dismissal calls SplashCallListener.action, which is how the
 * caller moves on. skipEnable decides whether the skip bar stays clickable once the ad is
 * presented.
 */
package com.allarel.atmobad.ad.adplatform.donews.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.R;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadSplashListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

public class DoNewsSplashAd {
    private String TAG = "prisavia-ad.DoNewsSplashAd";

    private final Activity activity;
    private final AdReportInteraction adReportInteraction;
    private String positionId;
    private ILoadSplashListener iLoadSplashListener;
    private final SplashCallListener splashCallListener;
    private final ViewGroup adContainer;
    private final AdFuncId adFuncId;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * Copied from needSkipAd; when false, the skip bar is made unclickable as soon as the ad is
     * presented.
     */
    private final boolean skipEnable;


    public DoNewsSplashAd(String positionId, Activity activity, ViewGroup adContainer, SplashCallListener splashCallListener, int reportType, boolean needSkipAd, AdPositionDyV5ReportRequest request, AdFuncId adFuncId) {

        // reportType is passed as the key for looking up the shared reporting object for splash
        // ads.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(reportType, AdType.SplashAd);
        adReportInteraction.setReportRequest(request);
        this.activity = activity;
        this.adContainer = adContainer;
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        this.splashCallListener = splashCallListener;
        this.skipEnable = needSkipAd;
        adReportInteraction.onAdLoad(positionId, adFuncId);
        loadSplashAd();
    }

    public void setLoadSplashListener(ILoadSplashListener iLoadSplashListener) {
        this.iLoadSplashListener = iLoadSplashListener;
    }

    private void loadSplashAd() {

        // Binding the container to the ad request makes the SDK draw the splash inside it.
        DoNewsAD variableAD = new DoNewsAD.Builder().setPositionid(positionId).setView(adContainer).build();
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreateAdSplash(activity, variableAD, new DoNewsAdNative.SplashListener() {
            @Override
            public void onNoAD(String msg) {
                Log.i(TAG, "onNoAD: " + msg);
                adReportInteraction.onAdErr(positionId, msg, adFuncId);
                // A missing load listener means the failure is only logged and reported.
                if (iLoadSplashListener != null)
                    iLoadSplashListener.onFail(msg);
            }

            @Override
            public void onClicked() {
                // Only the first click is reported.
                if (!clickDisRepeated.isClick()){
                    Log.i(TAG, "onADClicked: click");
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onShow() {
                // Load success is reported when the ad shows, because this listener has no
                // separate loaded callback.
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                iLoadSplashListener.onShow();
            }

            @Override
            public void onPresent() {
                // disable the skip bar when skipping is not allowed
                if (!skipEnable){
                    View skipBarView = adContainer.findViewById(R.id.ad_splash_skipbar);
                    // If the container holds no view with this id, the skip bar is left unchanged.
                    if (skipBarView != null) {
                        skipBarView.setClickable(false);
                    }
                }
                Log.i(TAG, "onADExposure: 广告曝光,开始上报展示成功 >>>>>>>");
                // Exposure is reported whether or not skipping is allowed.
                adReportInteraction.onAdShow(positionId, adFuncId);
            }

            @Override
            public void onADDismissed() {
                Log.i(TAG, "onADDismissed: 开始跳转到主页面");
                // This is the only callback here that calls splashCallListener; on onNoAD it is
                // not called, so a failure must be handled through the load listener.
                splashCallListener.action();
            }

            // Extra values from the SDK are ignored.
            @Override
            public void extendExtra(String value) {
            }
        });
    }

}
