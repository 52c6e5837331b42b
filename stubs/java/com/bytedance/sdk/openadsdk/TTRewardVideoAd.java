// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a rewarded video played as a full-screen "AD" dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandIn;

/**
 * Unlike the real SDK, which plays a fetched video, this always reports the slot's reward as
 * verified after a fixed play time.
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    /** Nothing is ever downloaded. */
    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> l.onAdVideoBarClick()), StandIn.PLAY_MS, () -> {
            l.onVideoComplete();
            l.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
        }, l::onAdClose);
        StandIn.post(l::onAdShow);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
