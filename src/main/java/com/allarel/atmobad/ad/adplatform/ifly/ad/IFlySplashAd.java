/*
 * Loads and shows an iFlytek splash ad into a given container and reports its load, show, click
 * and error events through an AdReportInteraction picked by platform and splash type. show()
 * stores the caller's listener, builds the SDK ad with the listener from getIFLYSplashListener()
 * and starts loading at once. The callbacks then read posId, adFuncId and the stored listener.
 * Skip, time-over and load failure each end the splash the same way: they call the listener's
 * action() and then destroy the SDK ad.
 */
package com.allarel.atmobad.ad.adplatform.ifly.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.prisavia.library.base.utils.GlobalParams;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.iflytek.voiceads.IFLYSplashAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYSplashListener;

public class IFlySplashAd {
    private final static String TAG = "prisavia-ad." + IFlySplashAd.class.getSimpleName();
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;
    private SplashCallListener splashCallListener;
    private IFLYSplashAd iFLYSplashAd;
    private String posId;

    public IFlySplashAd(int adPlatForm, String posId, AdFuncId adFuncId) {
        this.posId = posId;
        this.adFuncId = adFuncId;
        // The reporter is looked up once per instance and every callback reports through it.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.SplashAd);
    }

    /**
     * Must run before any callback can fire, because the callbacks use splashCallListener and
     * destroy() uses iFLYSplashAd, both assigned here; a second call replaces both.
     */
    public void show(Context context, ViewGroup viewGroupContent, SplashCallListener splashCallListener1) {
        splashCallListener = splashCallListener1;
        iFLYSplashAd = new IFLYSplashAd(context, posId, getIFLYSplashListener());
        // The oaid is read from GlobalParams at the moment show() runs, so a value filled in later
        // is not sent with this request.
        iFLYSplashAd.setParameter("oaid", GlobalParams.getInstance().oaid);
        iFLYSplashAd.setParameter("count_down", 5);
        iFLYSplashAd.loadAndShowAd(viewGroupContent);
    }

    private IFLYSplashListener getIFLYSplashListener() {

        return new IFLYSplashListener() {

            @Override
            public void onAdExposure() {
                Log.i(TAG, "onAdExposure: show success!");
                adReportInteraction.onAdShow(posId, adFuncId);
            }

            @Override
            public void onAdSkip() {
                Log.i(TAG, "onAdSkip: 开始跳转到主页面");
                splashCallListener.action();
                destroy();
            }

            @Override
            public void onAdClick() {
                // Only the first click of this instance is reported; once the flag is set, later
                // clicks do nothing.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    Log.i(TAG, "onADClicked: click");
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdTimeOver() {
                Log.i(TAG, "onAdTimeOver: 开始跳转到主页面");
                splashCallListener.action();
                destroy();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onADLoaded: 广告加载成功");
                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
            }

            @Override
            public void onAdFailed(AdError adError) {
                Log.i(TAG, "onAdFailed: 启屏广告加载失败" + ", code ==> " + adError.getErrorCode() +
                        " msg ==> " + adError.getErrorDescription());
                // Only the error description goes into the report; the numeric code appears just
                // in the log line above.
                adReportInteraction.onAdErr(posId, adError.getErrorDescription(), adFuncId);
                // A failed load still calls action(), so the caller moves on exactly as after a
                // skip or a finished countdown.
                splashCallListener.action();
                destroy();
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
            }
        };
    }

    private void destroy() {
        iFLYSplashAd.destroy();
    }
}
