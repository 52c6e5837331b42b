// Stand-in for the iFlytek ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.iflytek.voiceads;

import android.content.Context;
import android.view.ViewGroup;

import com.iflytek.voiceads.listener.IFLYSplashListener;

import standin.StandIn;

public class IFLYSplashAd {
    private final Context context;
    private final IFLYSplashListener listener;
    private int countDown = 5;
    private StandIn.Splash splash;
    private boolean destroyed;

    /**
     * posId is ignored here, while the real SDK requests the ad for that position.
     */
    public IFLYSplashAd(Context context, String posId, IFLYSplashListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Only "count_down" (seconds) matters offline. */
    public void setParameter(String key, Object value) {
        if ("count_down".equals(key)) countDown = (Integer) value;
    }

    public void loadAndShowAd(ViewGroup container) {
        StandIn.post(() -> {
            if (destroyed) return;
            splash = new StandIn.Splash(context, countDown * 1000L, null, v -> listener.onAdClick());
            container.addView(splash.view, -1, -1);
            listener.onAdLoaded();
            listener.onAdExposure();
            splash.start(null, listener::onAdSkip, listener::onAdTimeOver);
        });
    }

    public void destroy() {
        destroyed = true;
        if (splash != null) splash.destroy();
    }
}
