// Stand-in for the TopOn SDK (com.anythink): a splash loaded locally that shows "AD", counts down, and can be skipped.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandIn;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private final ATAdInfo info;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        info = new ATAdInfo(placementId);
    }

    public void loadAd() {
        // Loads locally rather than from ad networks.
        StandIn.load(placementId, listener::onAdLoaded, () -> listener.onNoAdError(new AdError("no placement id")));
    }

    public void show(Activity activity, ViewGroup container) {
        StandIn.Splash splash = new StandIn.Splash(activity, StandIn.PLAY_MS, null, v -> listener.onAdClick(info));
        container.addView(splash.view, -1, -1);
        StandIn.post(() -> listener.onAdShow(info));
        splash.start(null, () -> listener.onAdDismiss(info), () -> listener.onAdDismiss(info));
    }
}
