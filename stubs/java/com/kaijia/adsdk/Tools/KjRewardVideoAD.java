// Stand-in for the Kaijia ad SDK: an offline reward video, a 5 s "AD" dialog that can be closed once played.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kaijia.adsdk.Interface.RewardVideoADListener;

import standin.StandIn;

public class KjRewardVideoAD {
    private final Activity activity;
    private final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            listener.videoLoadSuccess();
            listener.videoCached();
        });
    }

    public void show() {
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> listener.videoADClick()), StandIn.PLAY_MS,
                listener::videoPlayComplete, listener::videoAdClose);
        StandIn.post(listener::videoADShow);
    }
}
