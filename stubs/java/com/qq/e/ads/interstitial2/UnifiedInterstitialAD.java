// Stand-in for the GDT SDK (com.qq.e): an interstitial loaded locally, shown as a full-screen "AD" dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.StandIn;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(posId, listener::onADReceive, () -> listener.onNoAD(new AdError(1, "no position id")));
    }

    /** The stand-in's interstitial is a picture, so video settings change nothing. */
    public void setVideoOption(VideoOption option) {
    }

    /**
     * The policy is ignored in this stub, whereas the SDK uses it to decide when an interstitial's
     * video plays.
     */
    public void setVideoPlayPolicy(int policy) {
    }

    /** No bidding: no eCPM level. */
    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    public void show() {
        show(activity);
    }

    public void show(Activity a) {
        dialog = StandIn.show(a, StandIn.ad(new FrameLayout(a), v -> listener.onADClicked()), 0, null, listener::onADClosed);
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {
        close();
    }
}
