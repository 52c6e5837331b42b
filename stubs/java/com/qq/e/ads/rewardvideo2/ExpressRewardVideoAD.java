// Stand-in for the GDT SDK (com.qq.e): a rewarded video loaded locally, played as a full-screen "AD" dialog.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

import java.util.HashMap;

public class ExpressRewardVideoAD {
    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private long expireTimestamp;
    private boolean shown;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.load(posId, () -> {
            expireTimestamp = SystemClock.elapsedRealtime() + StandIn.TTL_MS;
            listener.onAdLoaded();
            StandIn.post(listener::onVideoCached);
        }, () -> listener.onError(new AdError(1, "no position id")));
    }

    /** In SystemClock.elapsedRealtime() ms. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        shown = true;
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> listener.onClick()), StandIn.PLAY_MS, () -> {
            // The reward info map is always empty in this stub, whereas the SDK puts reward
            // details in it.
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
        }, listener::onClose);
        StandIn.post(() -> {
            listener.onShow();
            listener.onExpose();
        });
    }
}
