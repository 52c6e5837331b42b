// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a splash view with "AD" and a skip control
// (id tt_splash_skip_btn where the app declares it) that runs once its listener is set.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final StandIn.Splash splash;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splash = new StandIn.Splash(context, v -> listener.onAdClicked(v, StandIn.INTERACTION));
        int skipId = context.getResources().getIdentifier("tt_splash_skip_btn", "id", context.getPackageName());
        if (skipId != 0) splash.skip.setId(skipId);
    }

    public View getSplashView() {
        return splash.view;
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        StandIn.post(() -> l.onAdShow(splash.view, StandIn.INTERACTION));
        splash.start(l::onAdSkip, l::onAdTimeOver);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
