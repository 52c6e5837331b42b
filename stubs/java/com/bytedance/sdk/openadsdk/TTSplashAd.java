// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a splash view with "AD" and a skip control
// (id tt_splash_skip_btn where the app declares it) that runs once its listener is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class TTSplashAd {
    private final StandIn.Splash splash;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splash = new StandIn.Splash(context, StandIn.PLAY_MS, "tt_splash_skip_btn",
                v -> listener.onAdClicked(v, TTNativeExpressAd.INTERACTION));
    }

    public View getSplashView() {
        return splash.view;
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        StandIn.post(() -> l.onAdShow(splash.view, TTNativeExpressAd.INTERACTION));
        splash.start(null, l::onAdSkip, l::onAdTimeOver);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
