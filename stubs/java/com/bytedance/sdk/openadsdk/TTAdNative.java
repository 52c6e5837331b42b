// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): loads every kind of ad locally; answers are posted.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.StandIn;

import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * timeoutMs is ignored, and onTimeout is never called here, while the real library reports a
     * load that takes too long.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener l, int timeoutMs) {
        StandIn.load(slot.codeId, () -> l.onSplashAdLoad(new TTSplashAd(context)), () -> l.onError(1, "no code id"));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        StandIn.load(slot.codeId, () -> {
            l.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            StandIn.post(l::onRewardVideoCached);
        }, () -> l.onError(1, "no code id"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        StandIn.load(slot.codeId, () -> {
            l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            StandIn.post(l::onFullScreenVideoCached);
        }, () -> l.onError(1, "no code id"));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        // Serves the same local native express ad as loadNativeExpressAd, not a separate
        // interstitial kind.
        loadNativeExpressAd(slot, l);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        StandIn.load(slot.codeId, () -> l.onNativeExpressAdLoad(StandIn.list(slot.adCount, () -> new TTNativeExpressAd(context, slot))), () -> l.onError(1, "no code id"));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
