/*
 * Requests a DoNews interstitial ad from the constructor and passes its lifecycle events to an
 * AdReportInteraction and to the caller's IInteractionAdListener. Load failures go only to the
 * optional ILoadFailedInteractionListener. Exposure and close go to adListener. Load success is
 * reported when the SDK starts showing the ad, not at a separate load step, and clicks are
 * reported once per instance.
 */
package com.allarel.atmobad.ad.adplatform.donews.ad;

import android.app.Activity;
import android.util.Log;

import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

public class DoNewsInteractionExpressAd extends BaseRewardVideo {
    private String TAG = "prisavia-ad.DoNewsInteractionExpressAd";
    private final AdFuncId adFuncId;
    private final AdReportInteraction mAdReportInteraction;
    private final IInteractionAdListener adListener;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final Activity activity;
    private String positionId;
    private ILoadFailedInteractionListener iLoadFailedInteractionListener;

    /**
     * adListener is called without a null check on exposure and close, so it must be non-null.
     * onAdLoad is reported before the report request is attached, and then loading starts.
     */
    public DoNewsInteractionExpressAd(String positionId, Activity activity, IInteractionAdListener adListener, int adPlatform, AdPositionDyV5ReportRequest request, AdFuncId adFuncId) {
        mAdReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatform, AdType.InteractionExpressAd);
        this.positionId = positionId;
        this.activity = activity;
        this.adListener = adListener;
        this.adFuncId = adFuncId;
        mAdReportInteraction.onAdLoad(positionId, adFuncId);
        mAdReportInteraction.setReportRequest(request);
        loadInteractionExpressAd();
    }

    /**
     * Set after loading has begun, so it only receives failures reported after this call.
     */
    public void setLoadInteractionListener(ILoadFailedInteractionListener iLoadFailedInteractionListener) {
        this.iLoadFailedInteractionListener = iLoadFailedInteractionListener;
    }

    private void loadInteractionExpressAd() {
        //设置插屏广告请求参数
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(positionId) //广告ID
                .setExpressViewWidth(300)
                .setExpressViewHeight(450)
                .build();
        // Each request creates a new native instance from DoNewsAdManagerHolder with a fixed
        // 300x450 express view size.
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreateInterstitial(activity, doNewsAD, new DoNewsAdNative.DonewsInterstitialADListener() {
            // 广告开始展示
            @Override
            public void showAd() {
                Log.i(TAG, "开始展示");
                // This is the only place load success is reported for this ad type.
                mAdReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            }

            // 广告加载失败
            @Override
            public void onAdError(String errMsg) {
                Log.i(TAG, errMsg);
                mAdReportInteraction.onAdErr(positionId, errMsg, adFuncId);
                // Failures skip adListener entirely and are passed on only when a failure listener
                // has been set.
                if (iLoadFailedInteractionListener != null) {
                    iLoadFailedInteractionListener.onFail(errMsg);
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
                mAdReportInteraction.onAdShow(positionId, adFuncId);
                adListener.onAdShow();
            }

            /**
             * 广告点击
             */
            @Override
            public void onADClicked() {
                // The first click is reported and sets the flag. Every later click returns here
                // unreported.
                if (clickDisRepeated.isClick()) {
                    return;
                }
                mAdReportInteraction.onAdClick(positionId, adFuncId);
                clickDisRepeated.setClick(true);
            }

            /**
             * 广告关闭
             */
            @Override
            public void onADClosed() {
                Log.i(TAG, "插屏广告:广告被关闭");
                // The caller is notified of the close before the close is reported.
                adListener.onAdClose();
                mAdReportInteraction.onAdClose(positionId, adFuncId);
            }
        });
    }

    @Override
    protected int getType() {
        // The value is the enum's position, so reordering the AdPlatform constants changes what
        // this returns.
        return AdPlatform.DO_NEWS.ordinal();
    }


}
