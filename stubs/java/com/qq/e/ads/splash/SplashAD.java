// Stand-in for the GDT SDK (com.qq.e): a splash fetched locally that shows "AD", counts down, and can be skipped.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    /**
     * The activity and fetchDelay are ignored in this stub, whereas in the SDK fetchDelay limits
     * how long fetching may take.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.load(posId, () -> listener.onADLoaded(SystemClock.elapsedRealtime() + StandIn.TTL_MS), () -> listener.onNoAD(new AdError(1, "no position id")));
    }

    public void showAd(ViewGroup container) {
        StandIn.Splash splash = new StandIn.Splash(container.getContext(), StandIn.PLAY_MS, null, v -> listener.onADClicked());
        container.addView(splash.view, -1, -1);
        StandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        splash.start(listener::onADTick, listener::onADDismissed, listener::onADDismissed);
    }
}
