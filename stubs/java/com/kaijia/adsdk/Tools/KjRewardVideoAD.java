// Stand-in for the Kaijia ad SDK: an offline reward video, a 5 s "AD" dialog that can be closed once played.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.kaijia.adsdk.Interface.RewardVideoADListener;

public class KjRewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            listener.videoLoadSuccess();
            listener.videoCached();
        });
    }

    public void show() {
        Dialog dialog = KjInterstitialAd.dialog(activity, v -> listener.videoADClick(), d -> listener.videoAdClose());
        handler.post(listener::videoADShow);
        handler.postDelayed(() -> {
            listener.videoPlayComplete();
            KjInterstitialAd.closable(dialog);
        }, 5000);
    }
}
