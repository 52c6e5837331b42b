/*
 * Loads one TopOn native ad for a placement, renders it into a view created here, and adds that
 * view to the caller's container. Load, impression and click events go to an optional listener and
 * to a report interaction. load builds the ATNative with a network listener. When an ad arrives,
 * renderAd installs the event listener, renders, prepares and attaches the view, and success is
 * reported only after that. Impression and click callbacks record the serving network's firm id
 * and placement id once, through setNetworkFirmId. Set the listener before load, because load
 * notifies it right after issuing the request.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadNativeExpressListener;
import com.allarel.atmobad.ad.manager.nativeexpress.GlobalExpressADHolder;
import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

import java.util.HashMap;
import java.util.Map;

public class TopOnNativeExpressAd {

    private static final String TAG = "prisavia-ad." + TopOnNativeExpressAd.class.getSimpleName();
    /**
     * Lets the click report go out once per instance, while the listener still hears every click.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private ATNative atNative;
    private final String posId;
    /**
     * -1 means no firm id has been recorded yet; setNetworkFirmId replaces it at most once.
     */
    private int networkFirmId = -1;
    /**
     * Stays empty until an ad info supplies a non-empty placement id; it is also used in the
     * impression log line.
     */
    private String realPositionId = "";
    private ILoadNativeExpressListener mLoadAdListener;
    /**
     * Created in renderAd. It is null before rendering and is reset to null when rendering throws,
     * which is how onNativeAdLoaded detects the failure.
     */
    private ATNativeAdView atNativeAdView;
    private AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;

    /**
     * adPlatForm only selects the feed-express report interaction, and the given request is
     * attached to it so later load, show, click and error reports are made against it.
     */
    public TopOnNativeExpressAd(int adPlatForm, AdFuncId adFuncId, String positionId, AdPositionDyV5ReportRequest nativeExpResponse) {
        posId = positionId;
        this.adFuncId = adFuncId;
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.FeedExpressAd);
        adReportInteraction.setReportRequest(nativeExpResponse);
    }

    /**
     * expressWidth and expressHeight are in dp and are converted to pixels for the request extras.
     * The network listener captures context and adContainer so the loaded ad can be rendered into
     * that container.
     */
    public void load(Context context, ViewGroup adContainer, int expressWidth, int expressHeight) {
        atNative = new ATNative(context, posId, getATNativeNetworkListener(context, adContainer));
        Map<String, Object> localExtra = new HashMap<>();
        // Example: 300 dp at density 2.75 gives 0.5 + 825 = 825.5, truncated to 825 px.
        int expressWidthDpPixel = dp2px(context, expressWidth);
        int expressHeightDpPixel = dp2px(context, expressHeight);
        localExtra.put("key_width", expressWidthDpPixel);
        localExtra.put("key_height", expressHeightDpPixel);
        // These two extras are passed through with fixed values, next to the computed size.
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", -2);
        atNative.setLocalExtra(localExtra);
        atNative.makeAdRequest();

        // The listener's onLoad and the load report follow directly after makeAdRequest, in that
        // order.
        if (mLoadAdListener != null) {
            mLoadAdListener.onLoad();
        }
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. Example: 100 dp at
     * density 1.5 gives 150.5, which becomes 150.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (0.5F + dpVal * context.getResources().getDisplayMetrics().density);
    }


    private ATNativeNetworkListener getATNativeNetworkListener(Context context, ViewGroup adContainer) {
        return new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Reads the ad from the ATNative created in load, which is the instance this
                // listener was registered on.
                NativeAd nativeAd = atNative.getNativeAd();
                if (nativeAd != null) {
                    renderAd(nativeAd, context, adContainer);
                    // A null view means renderAd caught an exception and already reported the
                    // failure, so returning here avoids also reporting success.
                    if (getAdView() == null) {
                        return;
                    }

                    if (mLoadAdListener != null) {
                        mLoadAdListener.onSuccess(false);
                    }
                    adReportInteraction.onAdLoadSuccess(posId, adFuncId);
                } else {
                    // A null ad goes through the failure path with a null error, so the fallback
                    // message is used.
                    onNativeAdLoadFail(null);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                String msg = null != adError ? adError.getFullErrorInfo() : "返回广告为空";
                Log.e(TAG, "onNativeAdLoadFail: 信息流广告加载失败, msg ==> " + msg);
                adReportInteraction.onAdErr(posId, msg, adFuncId);
                if (null != mLoadAdListener) {
                    mLoadAdListener.onFail(msg);
                }


            }
        };
    }

    private void renderAd(NativeAd nativeAd, Context context, ViewGroup adContainer) {
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView ignored, ATAdInfo atAdInfo) {
                // Records the real firm and placement ids before the show report, so that report
                // can carry them.
                setNetworkFirmId(atAdInfo);
                adReportInteraction.onAdShow(posId, adFuncId);
                Log.i(TAG, "onAdImpressed: TopOn native ad showing, platform ==> " + TopOnAdPlatform.getName(networkFirmId) + ", positionId ==> " + realPositionId);
                if (mLoadAdListener != null) {
                    mLoadAdListener.onShow(AdPlatform.DO_NEWS.ordinal());
                }
                // Both holders receive the rendered view that was just shown.
                GlobalExpressADHolder.getInstance().platformShow(getAdView());
                NativeExpressADHolder.getInstance().platformShow(getAdView());
            }

            @Override
            public void onAdClicked(ATNativeAdView ignored, ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                // Only the first click is reported; every click still reaches the listener below.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    Log.i(TAG, "onADClicked: 广告点击");
                    clickDisRepeated.setClick(true);
                }
                if (mLoadAdListener != null) {
                    mLoadAdListener.onAdClick();
                }
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView ignored, int i) {
            }
        });
        // A new view is created for each render and replaces any earlier one held in the field.
        atNativeAdView = new ATNativeAdView(context);
        ATNativeRender nativeRender = new ATNativeRender(context);
        try {
            nativeAd.renderAdView(atNativeAdView, nativeRender);
        } catch (Exception e) {
            // rendering failures are reported and the view is not attached
            String msg = String.valueOf(e);
            Log.e(TAG, "renderAd: 信息流广告渲染失败, msg ==> " + msg, e);
            atNativeAdView = null;
            adReportInteraction.onAdErr(posId, msg, adFuncId);
            if (null != mLoadAdListener) {
                mLoadAdListener.onFail(msg);
            }
            return;
        }
        atNativeAdView.setVisibility(View.VISIBLE);
        // Prepares the ad with the click view chosen by the render. The view is only added to the
        // container after rendering succeeded.
        nativeAd.prepare(atNativeAdView, nativeRender.getClickView(), null);
        adContainer.addView(atNativeAdView);
    }


    /**
     * Destroys the ad held by the ATNative built in load, so load must have run first.
     */
    public void destroy() {
        atNative.getNativeAd().destory();
    }


    /**
     * First value wins. The firm id is stored only while it is still -1 and the incoming value is
     * non-zero, and a null info yields 0 and "", which change nothing. Example: a click with firm
     * id 8 stores 8 and sets the report platform, and a later 15 is ignored.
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


    /**
     * Returns null before rendering or after a render failure.
     */
    public View getAdView() {
        return atNativeAdView;
    }


    public void setLoadNativeExpressListener(ILoadNativeExpressListener loadNativeExpressListener) {
        mLoadAdListener = loadNativeExpressListener;
    }


}
