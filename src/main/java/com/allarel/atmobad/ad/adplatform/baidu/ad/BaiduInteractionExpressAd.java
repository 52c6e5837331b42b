/*
 * Wraps one Baidu interstitial placement. show() builds a new InterstitialAd for the activity,
 * attaches a listener and starts loading, and the listener displays the ad as soon as it reports
 * ready. Load, load success, show, error and first click are reported through the
 * AdReportInteraction picked by platform and the interstitial type. The caller's
 * IInteractionAdListener hears the error, the show and the close. Closing the ad destroys the SDK
 * object held in interstitialAd.
 */
package com.allarel.atmobad.ad.adplatform.baidu.ad;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class BaiduInteractionExpressAd {

    private static final String TAG = "prisavia-ad." + BaiduInteractionExpressAd.class.getSimpleName();

    private final AdReportInteraction adReportInteraction;

    /**
     * Set on the first click and never cleared, so one instance reports at most one click however
     * many times show() runs.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    private final String posId;

    private final AdFuncId adFuncId;

    /**
     * Replaced on each show() call, so destroy() only releases the most recent ad.
     */
    private InterstitialAd interstitialAd;

    public BaiduInteractionExpressAd(int adPlatForm, AdFuncId adFuncId, String adUnitId) {
        this.posId = adUnitId;
        this.adFuncId = adFuncId;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.InteractionExpressAd);
    }

    public void show(final Activity activity, final IInteractionAdListener adListener) {
        // 加载插屏广告
        interstitialAd = new InterstitialAd(activity, AdSize.InterstitialOther, posId);
        interstitialAd.setListener(getInterstitialAdListener(activity, adListener));
        interstitialAd.loadAd();
        // The load is reported right after the request starts, before the listener hears any
        // result.
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    private InterstitialAdListener getInterstitialAdListener(final Activity activity, final IInteractionAdListener adListener) {
        return new InterstitialAdListener() {
            @Override
            public void onAdFailed(String msg) {
                Log.i(TAG, "onAdFailed: msg ==> " + msg);
                adReportInteraction.onAdErr(posId, msg, adFuncId);
                // The SDK gives only a message, so the listener always receives the fixed code -1.
                adListener.onError(-1, msg);
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdDismissed() {
                adListener.onAdClose();
                destroy();
            }

            @Override
            public void onAdReady() {
                // Displaying from the ready callback means a successful load goes straight to
                // screen without the caller asking.
                interstitialAd.showAd(activity);
                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
                Log.i(TAG, "onAdReady-广告加载成功");
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "onAdPresent: 广告展示成功");
                adReportInteraction.onAdShow(posId, adFuncId);
                adListener.onAdShow();
            }
        };
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
