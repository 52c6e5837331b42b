/*
 * Loads one Baidu feed ad into a container the caller supplies. load() starts a request through
 * BaiduNativeManager with the request parameters and a feed listener. When ads arrive, only the
 * first is rendered in a new FeedNativeView that is added to the container. The container is then
 * registered with that response, so exposure and clicks come back through an interaction listener.
 * Load, error, exposure and the first click are reported through the AdReportInteraction for the
 * feed type; the caller gets no callback of its own.
 */
package com.allarel.atmobad.ad.adplatform.baidu.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.BaiduNativeManager;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;
import com.baidu.mobads.component.FeedNativeView;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

import java.util.List;

public class BaiduNativeExpressAd {

    private static final String TAG = "prisavia-ad." + BaiduNativeExpressAd.class.getSimpleName();

    /**
     * Set on the first click and never cleared, so each instance reports at most one click.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    private AdReportInteraction adReportInteraction;

    private final String posId;

    private final AdFuncId adFuncId;

    public BaiduNativeExpressAd(int adPlatForm, AdFuncId adFuncId, String posId) {
        this.posId = posId;
        this.adFuncId = adFuncId;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.FeedExpressAd);
    }

    public void load(final Context context, final ViewGroup adContainer) {
        // 此处的adContainer为外部传入的实际容器，用于存放原生广告创建出来的view
        new BaiduNativeManager(context, posId).loadFeedAd(getRequestParameters(), getFeedAdListener(context, adContainer));
        // Reported as soon as the request is started, before any result reaches the listener.
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    private BaiduNativeManager.FeedAdListener getFeedAdListener(final Context context, final ViewGroup adContainer) {
        return new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list adds nothing to the container and reports nothing, not even
                // an error.
                if (list != null && list.size() > 0) {
                    Log.d(TAG, "onNativeLoad: ad list size == > " + list.size());
                    FeedNativeView feedNativeView = new FeedNativeView(context);
                    if (feedNativeView.getParent() != null) {
                        ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
                    }

                    // Only the first response is used and any others are dropped; the cast
                    // requires the SDK to hand back XAdNativeResponse objects, which
                    // FeedNativeView takes.
                    final NativeResponse nrAd = list.get(0);
                    feedNativeView.setAdData((XAdNativeResponse) nrAd);
                    adContainer.addView(feedNativeView);
                    notifyAdShow(nrAd, adContainer);
                }
            }

            // The error code's enum name serves as the message in the error report.
            public void onNativeFail(NativeErrorCode errorCode) {
                Log.e(TAG, "onNativeAdLoadFail: 信息流广告加载失败, msg ==> " + errorCode.name());
                adReportInteraction.onAdErr(posId, errorCode.name(), adFuncId);
            }

            public void onVideoDownloadSuccess() {
                //视频下载回调
            }

            public void onVideoDownloadFailed() {
                //视频下载回调
            }

            public void onLpClosed() {
                //广告落地页关闭回调
            }
        };
    }

    private void notifyAdShow(final NativeResponse adResponse, ViewGroup adContainer) {
        // The whole container is registered, not only the feed view, so exposure and clicks are
        // tracked over the area the caller owns.
        adResponse.registerViewForInteraction(adContainer, getAdInteractionListener());
    }

    private NativeResponse.AdInteractionListener getAdInteractionListener() {
        return new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                adReportInteraction.onAdShow(posId, adFuncId);
                Log.i(TAG, "onADExposure: 广告展示成功");
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdClick() {
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    Log.i(TAG, "onADClicked: 广告点击");
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdUnionClick() {
            }
        };
    }

    /**
     * Only the download confirmation policy is set, with the value 1; every other option keeps the
     * builder's default.
     */
    private RequestParameters getRequestParameters() {
        //创建参数对象实例，该对象用于设定广告请求的细粒度控制
        return new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build(); //生成参数对象实例
    }
}
