/*
 * Loads and shows a TopOn interstitial for one placement, and turns its callbacks into reporting
 * events and calls to several optional listeners. show creates the ATInterstitial, attaches the
 * listener built by getATInterstitialListener and starts the load. When the load finishes, the ad
 * is shown at once if immediately is set; otherwise the caller shows it later through showAd. Each
 * callback that carries ATAdInfo passes it to setNetworkFirmId, which records the real network and
 * placement for the report, and a successful show also passes this instance to
 * NativeInteractionAdHolder.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.IInteractionAdCloseListener;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.listener.IRenderSuccessInteractionListener;
import com.allarel.atmobad.ad.manager.interaction.NativeInteractionAdHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class TopOnInteractionExpressAd extends BaseInteraction {
    private static final String TAG = "prisavia-ad." + TopOnInteractionExpressAd.class.getSimpleName();
    /**
     * Empty until the first callback carrying a non-empty placement ID arrives, and never replaced
     * after that.
     */
    private String realPositionId = "";
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * -1 means no network has been seen yet, and it is replaced once by the first nonzero firm ID.
     */
    private int networkFirmId = -1;
    private ATInterstitial atInterstitial;
    private final String posId;
    private final AdFuncId adFuncId;
    private final AdReportInteraction adReportInteraction;
    private IRenderSuccessInteractionListener iRenderSuccessInteractionListener;

    private boolean immediately;
    private IInteractionAdCloseListener iInteractionAdCloseListener;
    private ILoadFailedInteractionListener iLoadFailedInteractionListener;

    public void setLoadInteractionListener(ILoadFailedInteractionListener listener) {
        this.iLoadFailedInteractionListener = listener;
    }

    public TopOnInteractionExpressAd(int reportId, AdFuncId adFuncId, String posId, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
        // Defaults to showing the interstitial as soon as it finishes loading.
        this(reportId, adFuncId, posId, adPositionDyV5ReportRequest, true);
    }

    public TopOnInteractionExpressAd(int reportId, AdFuncId adFuncId, String posId, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest, boolean immediately) {
        this.posId = posId;
        this.adFuncId = adFuncId;
        this.immediately = immediately;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(reportId, AdType.InteractionExpressAd);
        adReportInteraction.setReportRequest(adPositionDyV5ReportRequest);
    }

    public void show(Activity activity, IInteractionAdListener iInteractionAdListener) {
        // A new ATInterstitial is made on every call, replacing any earlier one, and the load
        // starts before the load event is reported.
        atInterstitial = new ATInterstitial(activity, posId);
        atInterstitial.setAdListener(getATInterstitialListener(activity, iInteractionAdListener));
        atInterstitial.load();
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    public void setRenderSuccessInteractionListener(IRenderSuccessInteractionListener listener) {
        iRenderSuccessInteractionListener = listener;
    }

    private ATInterstitialListener getATInterstitialListener(Activity activity, IInteractionAdListener iInteractionAdListener) {
        return new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // With immediately false, the loaded ad waits until showAd is called. The render
                // listener is notified either way, after load success is reported.
                if (immediately) {
                    atInterstitial.show(activity);
                }
                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
                Log.i(TAG, "onAdReady" + "-广告加载成功");
                if (iRenderSuccessInteractionListener != null) {
                    iRenderSuccessInteractionListener.onRenderSuccess();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onAdFailed: msg ==> " + adError.getFullErrorInfo());
                adReportInteraction.onAdErr(posId, adError.getFullErrorInfo(), adFuncId);
                if (null != iInteractionAdListener) {
                    // A load failure is passed on, with a fixed code of -1 and the SDK's full
                    // error text, to each of the three listeners that is set.
                    iInteractionAdListener.onError(-1, adError.getFullErrorInfo());
                }

                if (iLoadFailedInteractionListener != null) {
                    iLoadFailedInteractionListener.onFail(adError.getFullErrorInfo());
                }

                if (iInteractionAdCloseListener != null) {
                    iInteractionAdCloseListener.onAdError();
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                // Only the first click on this instance is reported, because the flag is not reset
                // in this class.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                // The network name comes from networkFirmId, which setNetworkFirmId on the line
                // above has just filled if this callback is the first to carry an ID.
                Log.i(TAG, "onInterstitialAdShow: TopOn interaction ad showing, platform ==> " + TopOnAdPlatform.getName(networkFirmId) + ", positionId ==> " + atAdInfo.getNetworkPlacementId());
                adReportInteraction.onAdShow(posId, adFuncId);
                if (null != iInteractionAdListener) {
                    iInteractionAdListener.onAdShow();
                }
                if (iInteractionAdCloseListener != null) {
                    iInteractionAdCloseListener.onAdShow();
                }
                // Called only after both listeners have been told of the show.
                NativeInteractionAdHolder.getInstance().platformShow(TopOnInteractionExpressAd.this);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                if (null != iInteractionAdListener) {
                    iInteractionAdListener.onAdClose();
                }
                if (iInteractionAdCloseListener != null) {
                    iInteractionAdCloseListener.onAdClose();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        };
    }

    private void setNetworkFirmId(ATAdInfo atAdInfo) {
        // A null ATAdInfo counts as firm ID 0 with an empty placement, and the checks below ignore
        // both.
        int nwFirmId = atAdInfo == null ? 0 : atAdInfo.getNetworkFirmId();
        String placementId = atAdInfo == null ? "" : atAdInfo.getNetworkPlacementId();
        // Only the first nonzero ID is used. For example, a first callback with ID 15 sets
        // networkFirmId to 15 and reports PANGLE's event platform, the ordinal of AdPlatform.CSJ,
        // and a later callback with 8 changes nothing.
        if (networkFirmId == -1 && nwFirmId != 0) {
            networkFirmId = nwFirmId;
            adReportInteraction.setRealPlatform(TopOnAdPlatform.get(nwFirmId).getEventPlatform());
        }
        if (TextUtils.isEmpty(realPositionId) && !TextUtils.isEmpty(placementId)) {
            realPositionId = placementId;
            adReportInteraction.setRealPositionId(placementId);
        }
    }

    @Override
    protected int getType() {
        // Identifies this source by the position of TOP_ON in AdPlatform's declaration order.
        return AdPlatform.TOP_ON.ordinal();
    }

    public void showAd(Activity activity, IInteractionAdCloseListener iInteractionAdCloseListener) {
        // Does nothing unless show has already created the interstitial. The close listener is
        // stored after the show call, so any callback the SDK delivers during that call still sees
        // the previous listener.
        if (null != atInterstitial) {
            atInterstitial.show(activity);
            this.iInteractionAdCloseListener = iInteractionAdCloseListener;
        }
    }
}
