// Stand-in for the Kaijia ad SDK: an offline interstitial, a full-screen "AD" dialog with a close control.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kaijia.adsdk.Interface.KjInterstitialADListener;

import standin.StandIn;

public class KjInterstitialAd {
    private final Activity activity;
    private final KjInterstitialADListener listener;
    private volatile boolean ready;

    public KjInterstitialAd(Activity activity, String posId, KjInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Loading always succeeds after one posted step, unlike the real SDK, which fetches by posId.
     */
    public void loadAd() {
        ready = false;
        StandIn.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> listener.onAdClick()), 0, null, listener::onAdDismiss);
        StandIn.post(listener::onAdShow);
    }
}
