// Stand-in for the Baidu ad SDK: an offline interstitial, a full-screen "AD" dialog with a close control.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import standin.StandIn;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private Dialog dialog;

    public InterstitialAd(Context context, AdSize size, String posId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports ready and never calls onAdFailed, unlike the networked library.
        handler.post(() -> listener.onAdReady());
    }

    public void showAd(Activity activity) {
        dialog = StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> listener.onAdClick(this)), 0, null,
                listener::onAdDismissed);
        handler.post(() -> listener.onAdPresent());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) dialog.dismiss();
    }
}
