/*
 * Loads one DoNews template feed ad into a container supplied by the caller, starting from the
 * constructor, and reports each SDK event through an AdReportInteraction. On success the first
 * returned view replaces the container's contents and is kept for getAdView. On error or no fill,
 * the optional ILoadNativeExpressListener gets the failure message. Click reporting happens once
 * per instance through a ClickDisRepeated flag, while the listener hears every click.
 */
package com.allarel.atmobad.ad.adplatform.donews.ad;

import android.app.Activity;
import android.util.Log;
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
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.donews.b.start.DoNewsAdView;

import java.util.List;

public class DoNewsNativeExpressed {
    private String TAG = "prisavia-ad.DoNewsNativeExpressed";
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private String positionId;
    private final AdFuncId adFuncId;
    private final AdReportInteraction adReportInteraction;
    private ILoadNativeExpressListener mLoadAdListener;
    private final Activity activity;
    private final ViewGroup viewGroupContainer;
    private final int width;
    private final int height;

    /**
     * Reports onAdLoad, then attaches the report config, then starts the load. All of this happens
     * before any listener can be set.
     */
    public DoNewsNativeExpressed(String positionId, Activity activity, ViewGroup viewGroupContainer, int width, int height, int adPlatform, AdFuncId adFuncId, AdPositionDyV5ReportRequest adPositionDyConfig) {
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatform, AdType.FeedExpressAd);
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        this.activity = activity;
        this.viewGroupContainer = viewGroupContainer;
        this.width = width;
        this.height = height;
        adReportInteraction.onAdLoad(positionId, adFuncId);
        adReportInteraction.setReportRequest(adPositionDyConfig);
        loadNativeExpressed();
    }

    /**
     * Setting a non-null listener calls onLoad right away. The null check in loadNativeExpressed
     * runs during construction, before this setter can be called.
     */
    public void setILoadNativeExpressListener(ILoadNativeExpressListener loadAdListener) {
        mLoadAdListener = loadAdListener;
        if (mLoadAdListener != null) {
            mLoadAdListener.onLoad();
        }
    }

    private void loadNativeExpressed() {
        // Requests exactly one ad with the caller's width and an express height of 0. The
        // single-ad count is what list.get(0) in onADLoaded relies on.
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionid(positionId) //广告ID
                .setExpressViewWidth(width)
                .setExpressViewHeight(0)
                .setAdCount(1)
                .build();
        if (mLoadAdListener != null) {
            mLoadAdListener.onLoad();
        }
        DoNewsAdManagerHolder.get().createDoNewsAdNative().onCreatTemplateAd(activity, doNewsAD, new DoNewsAdNative.DoNewsTemplateListener() {

            @Override
            public void onAdError(String s) {
                Log.i(TAG, "onAdError:  " + s + " positionId:" + positionId);
                adReportInteraction.onAdErr(positionId, s, adFuncId);
                if (mLoadAdListener != null) {
                    mLoadAdListener.onFail(s);
                }
            }

            @Override
            public void onNoAD(String s) {
                // The report gets the formatted message with details, but the listener gets the
                // raw SDK string. The container is emptied so no earlier ad stays visible.
                String msg = String.format("无广告填充 ,  详情:%s", s);
                Log.i(TAG, "onNoAD: 当前无广告填充 " + msg);
                adReportInteraction.onAdErr(positionId, msg, adFuncId);
                if (viewGroupContainer != null) {
                    viewGroupContainer.removeAllViews();
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onFail(s);
                }
            }

            @Override
            public void onADLoaded(List<DoNewsAdView> list) {
                // A null or empty result is handled as a load error.
                if (list == null || list.size() == 0) {
                    // Goes through onAdError, so this case is reported and the listener's onFail
                    // receives the fixed message.
                    onAdError("无广告返回");
                    return;
                }
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                // With a null container, success is still reported and the listener still told,
                // but adView is left unset.
                if (viewGroupContainer != null) {
                    viewGroupContainer.removeAllViews();
                    DoNewsAdView doNewsAdView = list.get(0);
                    adView = doNewsAdView.getView();
                    viewGroupContainer.addView(adView);
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onSuccess(false);
                }
                // The SDK list is emptied once its first view has been taken. adView still holds
                // that view.
                list.clear();
            }

            @Override
            public void onAdClose() {
                // A close is only reported; the listener is not notified.
                adReportInteraction.onAdClose(positionId, adFuncId);
                Log.i(TAG, "onADClosed: 广告关闭");
            }

            @Override
            public void onADExposure() {
                adReportInteraction.onAdShow(positionId, adFuncId);
                Log.i(TAG, "onADExposure: 广告曝光");
                if (mLoadAdListener != null) {
                    mLoadAdListener.onShow(AdPlatform.DO_NEWS.ordinal());
                }
            }

            @Override
            public void onADClicked() {
                // Only the first click is reported, but the listener's onAdClick runs on every
                // click.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    Log.i(TAG, "onADClicked: 广告点击");
                    clickDisRepeated.setClick(true);
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onAdClick();
                }
            }
        });
    }

    /**
     * Stays null until onADLoaded adds a view to a non-null container.
     */
    private View adView;

    public View getAdView() {
        return adView;
    }

    /**
     * Only drops the stored reference. The view stays in the container unless the caller removes
     * it.
     */
    public void destroy() {
        adView = null;
    }
}
