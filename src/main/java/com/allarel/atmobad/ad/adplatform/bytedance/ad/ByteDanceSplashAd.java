/*
 * Loads a ByteDance splash ad as soon as it is built, puts the returned splash view in the given
 * container, and passes SDK events to an AdReportInteraction and to two listeners. The splash
 * listener's action ends the splash flow. It is called on load timeout, on skip and at the end of
 * the countdown. The optional load listener hears failure, load and show. One ClickDisRepeated
 * flag limits click reporting to once per instance.
 */
package com.allarel.atmobad.ad.adplatform.bytedance.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.R;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadSplashListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class ByteDanceSplashAd {
    private String TAG = "prisavia-ad.ByteDanceAd";
    /**
     * Passed to loadSplashAd as its timeout argument.
     */
    private final int adTimeOut = 5000;
    /**
     * Fetched from the AdManager singleton when the instance is created, so the ByteDance wrapper
     * must already be set up before a splash ad is constructed.
     */
    private final TTAdNative ttAdNative = AdManager.getInstance().getByteDanceAd().getTtAdNative();
    private final ViewGroup adContainer;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final SplashCallListener splashCallListener;
    private final String positionId;
    private final boolean skipEnable;
    private final int adPlatform;
    private final AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;

    private ILoadSplashListener iLoadSplashListener;

    /**
     * Loading starts at the end of the constructor. A listener set later with
     * setLoadSplashListener therefore only receives callbacks that arrive after it is set.
     */
    public ByteDanceSplashAd(String positionId, ViewGroup adContainer, SplashCallListener splashCallListener,
                             int adPlatform, boolean skipEnable, AdPositionDyV5ReportRequest adPositionDyConfig, AdFuncId adFuncId) {
        this.adFuncId = adFuncId;
        this.adContainer = adContainer;
        this.splashCallListener = splashCallListener;
        this.positionId = positionId;
        this.skipEnable = skipEnable;
        this.adPlatform = adPlatform;

        // The reporter is picked by platform and splash type, and it gets the request config
        // before any event is reported through it.
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatform, AdType.SplashAd);
        adReportInteraction.setReportRequest(adPositionDyConfig);
        loadSplashAd();
    }

    public void setLoadSplashListener(ILoadSplashListener iLoadSplashListener) {
        this.iLoadSplashListener = iLoadSplashListener;
    }

    /**
     * Requests the ad for positionId with a 1080x1920 accepted image size. onAdLoad is reported
     * just after the request is issued.
     */
    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load error reports and notifies the load listener only; the splash action is
                // not called on this path.
                adReportInteraction.onAdErr(positionId, s, adFuncId);
                if (iLoadSplashListener != null) {
                    iLoadSplashListener.onFail(s);
                }
            }

            @Override
            public void onTimeout() {
                // A load timeout ends the splash flow through the action but does not notify the
                // load listener.
                adReportInteraction.onTimeOut(positionId, adFuncId);
                splashCallListener.action();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad or a null container returns without reporting or notifying anyone.
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                if (adContainer == null) {
                    return;
                }
                // Clearing first leaves the splash view as the container's only child.
                adContainer.removeAllViews();
                adContainer.addView(view);

                // With skipping disabled, the skip button is looked up inside the newly added view
                // and made non-clickable. If that id is not found, nothing changes.
                if (!skipEnable) {
                    View skipBtn = adContainer.findViewById(R.id.tt_splash_skip_btn);
                    if (skipBtn != null) {
                        skipBtn.setClickable(false);
                    }
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(adInteractionListener);
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                if (iLoadSplashListener != null) {
                    iLoadSplashListener.onLoaded();
                }
            }
        }, adTimeOut);
        adReportInteraction.onAdLoad(positionId, adFuncId);
    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor calls loadSplashAd.
     */
    private final TTSplashAd.AdInteractionListener adInteractionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int i) {
            // Only the first click is reported, because the flag is set after the report and later
            // clicks return here.
            if (clickDisRepeated.isClick()) {
                return;
            }
            adReportInteraction.onAdClick(positionId, adFuncId);
            clickDisRepeated.setClick(true);
        }

        @Override
        public void onAdShow(View view, int i) {
            adReportInteraction.onAdShow(positionId, adFuncId);
            if (iLoadSplashListener != null) {
                iLoadSplashListener.onShow();
            }
            Log.i(TAG, "onAdShow: splash ad show ....");
        }

        @Override
        public void onAdSkip() {
            // Skip and countdown end both finish the flow via the action.
            splashCallListener.action();
            adReportInteraction.onAdSkip(positionId, adFuncId);
            Log.i(TAG, "开屏广告跳过!");
        }

        @Override
        public void onAdTimeOver() {
            splashCallListener.action();
            // The end of the countdown is reported as a timeout, the same event used for a load
            // timeout.
            adReportInteraction.onTimeOut(positionId, adFuncId);
            Log.i(TAG, "开屏广告倒计时结束!");
        }
    };
}
