/*
 * Loads an SDK banner for one position into the given activity. It hands the view to an
 * AdLoadStatusListener on success and reports load, show, click, close and error events through an
 * AdReportInteraction under the BannerExpressAd type. Callers call loadBannerAd, then later
 * destroy when the host page is gone.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.app.Activity;

import com.allarel.atmobad.ad.adplatform.AdLoadStatusListener;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

@Deprecated
public class GdtBannerExpressAd {

    private String TAG = "prisavia-ad.GdtBannerExpressAd";

    private final Activity targetActivity;
    private final AdLoadStatusListener adLoadStatusListener;
    private UnifiedBannerView unifiedBannerView;
    private final int adPlatform;
    /**
     * Shared by every banner this object loads, so click de-duplication spans all of them.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;//这个id,是给Report上报使用的
    private String positionId;


    /**
     * Creates no banner yet; the view exists only after loadBannerAd.
     */
    public GdtBannerExpressAd(Activity targetActivity, AdLoadStatusListener listener, int adPlatform, AdFuncId adFuncId) {
        this.adLoadStatusListener = listener;
        this.targetActivity = targetActivity;
        this.adPlatform = adPlatform;
        this.adFuncId = adFuncId;
        adReportInteraction = AdReportManager.getInstance()
                .getAdReportInteraction(this.adPlatform, AdType.BannerExpressAd);
    }

    /**
     * Each call builds a new view and overwrites the field. The width and height are not applied
     * here and only go through to onSuccess.
     */
    public void loadBannerAd(final String positionId, final int width, final int height) {
        this.positionId = positionId;

        unifiedBannerView = new UnifiedBannerView(targetActivity, this.positionId, new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                //广告被点击
                if(!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onADExposure() {
                //广告进入可视区域
                adReportInteraction.onAdShow(positionId, adFuncId);
            }

            @Override
            public void onADClosed() {
                adReportInteraction.onAdClose(positionId, adFuncId);
                //广告被关闭
            }

            @Override
            public void onADReceive() {
                //广告成功拉取
                adLoadStatusListener.onSuccess(unifiedBannerView, width, height);
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            }

            @Override
            public void onADCloseOverlay() {
                //全屏广告被关闭
            }

            @Override
            public void onADLeftApplication() {
                //用户点击了应用下载广告,即将进入应用下载页
            }

            @Override
            public void onADOpenOverlay() {
                //全屏广告页面即将弹出
            }

            @Override
            public void onNoAD(AdError adError) {
                //广告拉取失败
                adLoadStatusListener.onError(adError.getErrorCode(), adError.getErrorMsg());
                // The message carries the error code, the position and the SDK detail, in that
                // order.
                adReportInteraction.onAdErr(positionId,
                        String.format("banner广告渲染错误，代号:%s  代码位:%s 详情:%s",
                                adError.getErrorCode(), positionId, adError.getErrorMsg()), adFuncId);
            }
        });
        // Configured before loadAD so the setting applies from the first request.
        unifiedBannerView.setRefresh(0);
        unifiedBannerView.loadAD();

    }

    //在组件,宿主页面/Fragment 已经销毁时,调用此方法
    public void destroy() {
        // If the SDK's destroy throws, the field is still cleared, so a later call does nothing.
        try {
            if (unifiedBannerView != null) {
                unifiedBannerView.destroy();
                unifiedBannerView = null;
            }
        } catch (Exception e) {
            unifiedBannerView = null;
        }
    }
}
