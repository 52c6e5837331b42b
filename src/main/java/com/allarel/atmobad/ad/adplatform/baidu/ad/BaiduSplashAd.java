/*
 * Shows a Baidu splash ad in a caller's container and tells the caller through
 * SplashCallListener.action() when to move on. load() builds the SplashAd with the container, a
 * listener, the position id and request parameters, then stores the callback and reports the load.
 * action() runs both when the ad is dismissed and when it fails, so the caller continues either
 * way; dismissal also destroys the SDK object. Show, load success, errors and the first click go
 * to the AdReportInteraction for the splash type.
 */
package com.allarel.atmobad.ad.adplatform.baidu.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class BaiduSplashAd {

    private static final String TAG = "prisavia-ad." + BaiduSplashAd.class.getSimpleName();

    /**
     * Set on the first click and never cleared for this instance.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    private final AdReportInteraction adReportInteraction;

    private final String posId;

    private final AdFuncId adFuncId;

    private SplashAd splashAd;

    private SplashCallListener splashCallListener;

    public BaiduSplashAd(int adPlatForm, String posId, AdFuncId adFuncId) {
        this.posId = posId;
        this.adFuncId = adFuncId;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.SplashAd);
    }

    public void load(final Context context, final ViewGroup adContainer, final SplashCallListener callListener) {
        // No separate load or show call is made on the SplashAd; the constructor receives
        // everything, and the true flag is passed through as given.
        splashAd = new SplashAd(context, adContainer, getSplashAdListener(), posId, true, getRequestParameters());
        splashCallListener = callListener;
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    //创建参数对象实例，该对象用于设定广告请求的细粒度控制
    private RequestParameters getRequestParameters() {
        // No options are set, so the SDK defaults apply.
        return new RequestParameters.Builder()
                .build(); //生成参数对象实例
    }

    private SplashAdListener getSplashAdListener() {
        return new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onADDismissed: 开始跳转到主页面");
                // The caller moves on before the ad object is destroyed.
                splashCallListener.action();
                destroy();
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "onADPresent: show success!");
                adReportInteraction.onAdShow(posId, adFuncId);
            }

            @Override
            public void onADLoaded() {
                Log.i(TAG, "onADLoaded: 广告加载成功");
                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
            }

            @Override
            public void onAdClick() {
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    Log.i(TAG, "onADClicked: click");
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                Log.i(TAG, "onAdFailed: 启屏广告加载失败, msg ==> " + msg);
                adReportInteraction.onAdErr(posId, msg, adFuncId);
                // Calling action() on failure keeps the caller from waiting on a splash that will
                // never be dismissed.
                splashCallListener.action();
            }
        };
    }

    private void destroy() {
        // Only called from onAdDismissed, which fires for the SplashAd that load() stored.
        splashAd.destroy();
    }
}
