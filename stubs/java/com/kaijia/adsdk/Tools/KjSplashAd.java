// Stand-in for the Kaijia ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.kaijia.adsdk.Interface.KjSplashAdListener;

import standin.StandIn;

public class KjSplashAd {

    public KjSplashAd(Activity activity, String posId, ViewGroup container, KjSplashAdListener listener) {
        StandIn.post(() -> {
            StandIn.Splash splash = new StandIn.Splash(activity, StandIn.PLAY_MS, "splash_skip", v -> listener.onAdClick());
            container.addView(splash.view, -1, -1);
            listener.onAdShow();
            splash.start(null, listener::onAdDismiss, listener::onAdDismiss);
        });
    }
}
