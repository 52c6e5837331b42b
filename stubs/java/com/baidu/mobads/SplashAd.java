// Stand-in for the Baidu ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobad.feeds.RequestParameters;

import standin.StandIn;

public class SplashAd {
    private StandIn.Splash splash;
    private boolean destroyed;

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String posId, boolean canClick, RequestParameters parameters) {
        StandIn.post(() -> {
            if (destroyed) return;
            splash = new StandIn.Splash(context, StandIn.PLAY_MS, null, canClick ? v -> listener.onAdClick() : null);
            container.addView(splash.view, -1, -1);
            listener.onADLoaded();
            listener.onAdPresent();
            splash.start(null, listener::onAdDismissed, listener::onAdDismissed);
        });
    }

    public void destroy() {
        destroyed = true;
        if (splash != null) splash.destroy();
    }
}
