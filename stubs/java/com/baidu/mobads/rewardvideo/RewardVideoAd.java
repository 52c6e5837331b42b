// Stand-in for the Baidu ad SDK: an offline reward video, a 5 s "AD" dialog that can be closed once played.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandIn;

public class RewardVideoAd {
    private final Activity activity;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String posId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        StandIn.post(() -> {
            listener.onVideoDownloadSuccess();
            StandIn.show(activity, StandIn.ad(new FrameLayout(activity), null), StandIn.PLAY_MS, listener::playCompletion,
                    () -> listener.onAdClose(1f));
            listener.onAdShow();
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void playCompletion();

        void onAdClose(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
