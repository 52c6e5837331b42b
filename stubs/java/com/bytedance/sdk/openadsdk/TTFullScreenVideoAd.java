// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a full-screen video; the app never shows one, so its
// listener is never called.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
