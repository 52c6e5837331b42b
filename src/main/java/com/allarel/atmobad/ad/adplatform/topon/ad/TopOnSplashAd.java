/*
 * Loads a TopOn splash ad and shows it in the given container as soon as it loads. When it is
 * dismissed, the stored SplashCallListener's action is called. Load, load success, errors, shows
 * and the first click go to the report interaction. The real firm id and placement id are recorded
 * first-wins from show, click and dismiss callbacks. setLoadSplashListener should be called before
 * load, because the load and show callbacks invoke that listener.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadSplashListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class TopOnSplashAd {

    private static final String TAG = "prisavia-ad." + TopOnSplashAd.class.getSimpleName();
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private ATSplashAd atSplashAd;
    private final String posId;
    /**
     * -1 until setNetworkFirmId stores the first non-zero firm id.
     */
    private int networkFirmId = -1;
    /**
     * Empty until the first non-empty placement id arrives; it is used in the show log line.
     */
    private String realPositionId = "";
    private final AdFuncId adFuncId;
    private SplashCallListener splashCallListener;
    private ILoadSplashListener iLoadSplashListener;
    private final AdReportInteraction adReportInteraction;

    public TopOnSplashAd(int adPlatForm, String positionId, AdPositionDyV5ReportRequest nativeExpResponse, AdFuncId adFuncId) {
        posId = positionId;
        this.adFuncId = adFuncId;
        // Picks the splash report interaction for the platform and attaches the request to it.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.SplashAd);
        adReportInteraction.setReportRequest(nativeExpResponse);

    }

    public void setLoadSplashListener(ILoadSplashListener loadSplashListener) {
        this.iLoadSplashListener = loadSplashListener;
    }

    public void load(Activity activity, ViewGroup splashContTop, SplashCallListener splashCallListener) {
        atSplashAd = new ATSplashAd(activity, posId, getAtSplashAdListener(activity, splashContTop));
        // Stored before loadAd runs, so the dismiss callback can call it.
        this.splashCallListener = splashCallListener;
        atSplashAd.loadAd();

        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    private ATSplashAdListener getAtSplashAdListener(Activity activity, ViewGroup splashContTop) {
        return new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onADLoaded: 广告加载成功");
                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
                iLoadSplashListener.onLoaded();
                // Showing starts right after the load is reported, using the activity and
                // container captured when load was called.
                toShow(activity, splashContTop);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onAdFailed: 启屏广告加载失败, msg ==> " + adError.toString());
                // The report gets the error's toString text, while the listener gets the full
                // error info.
                adReportInteraction.onAdErr(posId, adError.toString(), adFuncId);
                if (null != iLoadSplashListener) {
                    iLoadSplashListener.onFail(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                // The firm id is read again here for the log; the stored networkFirmId keeps only
                // the first value.
                int firmId = atAdInfo == null ? 0 : atAdInfo.getNetworkFirmId();
                Log.i(TAG, "onAdShow: TopOn splash ad showing, platform ==> " + TopOnAdPlatform.getName(firmId) + ", positionId ==> " + realPositionId);
                Log.i(TAG, "onAdShow: atAdInfo ==> " + atAdInfo);
                adReportInteraction.onAdShow(posId, adFuncId);
                iLoadSplashListener.onShow();
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    Log.i(TAG, "onADClicked: click");
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                Log.i(TAG, "onADDismissed: 开始跳转到主页面");
                // Dismissal hands control back to the caller through the callback given to load.
                splashCallListener.action();
            }
        };
    }

    private void toShow(Activity activity, ViewGroup splashContTop) {
        atSplashAd.show(activity, splashContTop);
    }


    /**
     * First value wins: the firm id is taken only while it is -1 and the incoming value is
     * non-zero, and the placement id only while it is empty. A null info changes nothing.
     */
    private void setNetworkFirmId(ATAdInfo atAdInfo) {
        int firmId = atAdInfo == null ? 0 : atAdInfo.getNetworkFirmId();
        String positionId = atAdInfo == null ? "" : atAdInfo.getNetworkPlacementId();
        if (networkFirmId == -1 && firmId != 0) {
            networkFirmId = firmId;
            adReportInteraction.setRealPlatform(TopOnAdPlatform.get(networkFirmId).getEventPlatform());
        }

        if (TextUtils.isEmpty(realPositionId) && !TextUtils.isEmpty(positionId)) {
            realPositionId = positionId;
            adReportInteraction.setRealPositionId(positionId);
        }
    }
}
