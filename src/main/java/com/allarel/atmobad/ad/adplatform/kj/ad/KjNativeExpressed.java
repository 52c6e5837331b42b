/*
 * Requests Kaijia native template ads when constructed and puts the first returned view into the
 * given container, reporting load, success, error, show and click events. The constructor builds a
 * DrawSlot from the position id, ad count and a KJADSize, wires a NativeModelListener and calls
 * requestAd(). Callbacks reach the caller only through the listener set with
 * setILoadNativeExpressListener, and getAdView() exposes the view that was placed.
 */
package com.allarel.atmobad.ad.adplatform.kj.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadNativeExpressListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.kaijia.adsdk.Interface.NativeModelListener;
import com.kaijia.adsdk.Tools.KaijiaNativeModelAd;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.bean.ModelAdResponse;
import com.kaijia.adsdk.global.KJADSize;

import java.util.List;

public class KjNativeExpressed {
    /**
     * Null until the setter runs, so every callback checks it before use.
     */
    private ILoadNativeExpressListener mLoadAdListener;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private View adView;
    private String positionId;
    private final AdReportInteraction adReportInteraction;
    private final ViewGroup viewGroupContainer;
    private final AdFuncId adFuncId;

    public KjNativeExpressed(String positionId, ViewGroup viewGroupContainer, Activity activity
            , int adNum, int adPlatForm, AdFuncId adFuncId, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.FeedExpressAd);
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        this.viewGroupContainer = viewGroupContainer;
        adReportInteraction.setReportRequest(adPositionDyV5ReportRequest);
        KJADSize kjadSize = new KJADSize(-1, -2);
        DrawSlot drawSlot = new DrawSlot.Builder()
                .setAdZoneId(positionId) //广告ID
                .setAdNum(adNum)
                .setKjadSize(kjadSize)//广告宽高
                .build();

        NativeModelListener nativeModelListener = new NativeModelListener() {

            @Override
            public void reqSuccess(List<ModelAdResponse> ads) {//广告请求成功回调
                // A null or empty list is handled as a request error.
                if (ads == null || ads.size() == 0) {
                    // Going through reqError means an empty answer is reported and passed to
                    // onFail exactly like an SDK error.
                    reqError("无广告返回");
                    return;
                }
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                // With a null container, success is still reported and onSuccess(false) still
                // fires, but no view is attached and adView keeps its previous value.
                if (viewGroupContainer != null) {
                    // Old children are removed so the container holds only this ad.
                    viewGroupContainer.removeAllViews();
                    // Only the first response is used even when adNum asked for more; for adNum 3
                    // with three views returned, views two and three are dropped when the list is
                    // cleared below.
                    ModelAdResponse modelAdResponse = ads.get(0);
                    adView = modelAdResponse.getView();
                    viewGroupContainer.addView(adView);
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onSuccess(false);
                }
                // Empties the SDK's list after use; the chosen view stays reachable through
                // adView.
                ads.clear();
            }

            @Override
            public void reqError(String error) {//广告请求失败回调
                adReportInteraction.onAdErr(positionId, error, adFuncId);
                if (mLoadAdListener != null) {
                    mLoadAdListener.onFail(error);
                }
            }

            @Override
            public void onAdShow(View adView) {
                adReportInteraction.onAdShow(positionId, adFuncId);
                if (mLoadAdListener != null) {
                    mLoadAdListener.onShow(AdPlatform.KJ.ordinal());
                }
            }

            @Override
            public void onAdClick(View adView) {
                // Only the first click is reported, but onAdClick on the caller's listener fires
                // for every click.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onAdClick();
                }
            }
        };
        KaijiaNativeModelAd nativeModelAd = new KaijiaNativeModelAd(activity, drawSlot, nativeModelListener);
        adReportInteraction.onAdLoad(positionId, adFuncId);
        // No setter can have run yet inside the constructor, so mLoadAdListener is null here and
        // onLoad comes from the setter instead.
        if (mLoadAdListener != null) {
            mLoadAdListener.onLoad();
        }
        // The request starts during construction, before a listener can be attached.
        nativeModelAd.requestAd();
    }

    public void setILoadNativeExpressListener(ILoadNativeExpressListener loadNativeExpressListener) {
        this.mLoadAdListener = loadNativeExpressListener;
        // onLoad is sent to the new listener right away, since the request is already under way.
        if (mLoadAdListener != null) {
            mLoadAdListener.onLoad();
        }
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        // Only the reference is dropped; the view is not removed from the container.
        this.adView = null;
    }
}
