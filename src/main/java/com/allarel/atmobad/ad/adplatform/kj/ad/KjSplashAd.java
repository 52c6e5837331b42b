/*
 * Loads a splash ad through the Kaijia SDK into a container the caller supplies, and turns the
 * SDK's callbacks into reporting events and app-level listener calls. The constructor sets up an
 * AdReportInteraction for the splash type, stores its arguments and starts loading at once, so
 * every field loadSplashAd reads must be assigned before that final call. The anonymous
 * KjSplashAdListener then drives the rest: show reports load success and exposure together,
 * dismiss hands control back through SplashCallListener, and failure reports the error and
 * forwards the message.
 */
package com.allarel.atmobad.ad.adplatform.kj.ad;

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
import com.kaijia.adsdk.Interface.KjSplashAdListener;

public class KjSplashAd {
    private String splashId;
    private final Activity activity;
    private final ViewGroup adContainer;
    private final SplashCallListener splashCallListener;
    private String TAG = "prisavia-ad.KjSplashAd";
    private final AdFuncId adFuncId;
    private final AdReportInteraction adReportInteraction;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * When false, the container's splash_skip view is made unclickable once the ad shows.
     */
    private boolean skipEnable;

    private ILoadSplashListener iLoadSplashListener;

    public KjSplashAd(String splashId, Activity activity, ViewGroup adContainer, SplashCallListener splashCallListener, int splashtype, boolean skipEnable, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest, AdFuncId adFuncId) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.splashCallListener = splashCallListener;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(splashtype, AdType.SplashAd);
        adReportInteraction.setReportRequest(adPositionDyV5ReportRequest);
        this.splashId = splashId;
        this.adFuncId = adFuncId;
        this.skipEnable = skipEnable;
        loadSplashAd();
    }

    /**
     * The constructor has already started loading, so this must be set before the SDK reports the
     * ad shown, because onAdShow calls the listener without checking it.
     */
    public void setLoadSplashListener(ILoadSplashListener listener) {
        this.iLoadSplashListener = listener;
    }

    /**
     * 加载广告
     */
    private void loadSplashAd() {
        adReportInteraction.onAdLoad(splashId, adFuncId);
        KjSplashAdListener kjSplashAdListener = new KjSplashAdListener() {
            @Override
            public void onAdShow() {
                if (!skipEnable) {
                    View view = adContainer.findViewById(R.id.splash_skip);
                    if (view != null) {
                        view.setClickable(false);
                    }
                }
                Log.i(TAG, "onADExposure: 广告曝光,开始上报展示成功 >>>>>>>");
                // Load success is reported here, at exposure, rather than from a separate load
                // callback, and it goes out just before the show event.
                adReportInteraction.onAdLoadSuccess(splashId, adFuncId);
                adReportInteraction.onAdShow(splashId, adFuncId);
                iLoadSplashListener.onShow();
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG, "onADDismissed: 开始跳转到主页面");
                splashCallListener.action();
            }

            @Override
            public void onAdClick() {
                // Only the first click on this instance is reported, since nothing shown here
                // resets the flag.
                if (!clickDisRepeated.isClick()) {
                    Log.i(TAG, "onADClicked: click");
                    adReportInteraction.onAdClick(splashId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onFailed(String s) {
                Log.i(TAG, "onADDismissed: 开始跳转到主页面");
                adReportInteraction.onAdErr(splashId, s, adFuncId);
                if (iLoadSplashListener != null) {
                    iLoadSplashListener.onFail(s);
                }
            }

            @Override
            public void onAdReWard(int i) {

            }
        };
        // The SDK object is not kept: it receives the activity, ID, container and listener, and
        // all further work happens in the callbacks above.
        new com.kaijia.adsdk.Tools.KjSplashAd(activity, splashId, adContainer, kjSplashAdListener);
    }
}
