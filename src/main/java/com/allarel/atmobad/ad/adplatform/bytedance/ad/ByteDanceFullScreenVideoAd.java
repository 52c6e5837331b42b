/*
 * Loads a full-screen video ad for one ad position and forwards the SDK's lifecycle events to the
 * reporting layer. loadFullScreenVideoAd picks the report interaction for the given scene, starts
 * the request and reports the load. When the SDK delivers the ad, it is stored and wired to the
 * shared interaction listener, and load success is reported only once the video is cached. Show,
 * click, close and skip events then go to the same report interaction, with clicks reported at
 * most once per instance.
 */
package com.allarel.atmobad.ad.adplatform.bytedance.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class ByteDanceFullScreenVideoAd {
    private AdReportInteraction adReportInteraction;
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    private final TTAdNative ttAdNative;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    /**
     * The loader is read once here from the SDK setup, so the SDK must be initialized before this
     * object is built.
     */
    public ByteDanceFullScreenVideoAd(AdFuncId adFuncId) {
        this.adFuncId = adFuncId;
        ttAdNative = AdManager.getInstance().getByteDanceAd().getTtAdNative();
    }

    /**
     * Set by each load and read by the interaction listener, so show, click, close and skip events
     * are reported against the most recent position.
     */
    private String positionId;
    private final AdFuncId adFuncId;

    public void loadFullScreenVideoAd(String positionId, int scene) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080f, 1920f)
                .build();
        // Assigned before the request is started because every load callback reports through it.
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(scene, AdType.FullScreenVideoAd);
        this.positionId = positionId;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Uses the positionId parameter of this call, not the field, so an error stays
                // tied to the position that was requested even if a later load changes the field.
                adReportInteraction.onAdErr(positionId, message, adFuncId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ttFullScreenVideoAd = ad;
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenVideoAdInteractionListener);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i("prisavia-ad", "onFullScreenVideoCached");
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            }
        });
        adReportInteraction.onAdLoad(positionId, adFuncId);
    }


    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            adReportInteraction.onAdShow(positionId, adFuncId);
        }

        @Override
        public void onAdVideoBarClick() {
            // The first click on this instance is reported and the flag is then set, so repeated
            // bar clicks are not reported again.
            if (!clickDisRepeated.isClick()) {
                adReportInteraction.onAdClick(positionId, adFuncId);
                clickDisRepeated.setClick(true);
            }
        }

        @Override
        public void onAdClose() {
            adReportInteraction.onAdClose(positionId, adFuncId);
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {
            adReportInteraction.onAdSkip(positionId, adFuncId);
        }
    };
}
