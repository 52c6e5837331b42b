// Stand-in for the TopOn SDK (com.anythink): a rewarded video loaded locally, played as a full-screen "AD" dialog.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandIn;

public class ATRewardVideoAd {
    private final String placementId;
    private final ATAdInfo info;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        info = new ATAdInfo(placementId);
    }

    public void setAdListener(ATRewardVideoListener l) {
        listener = l;
    }

    public void load() {
        ATRewardVideoListener l = listener;
        // Loads locally rather than from ad networks; the only failure it reports is a missing
        // placement id.
        StandIn.load(placementId, l::onRewardedVideoAdLoaded, () -> l.onRewardedVideoAdFailed(new AdError("no placement id")));
    }

    public void show(Activity activity) {
        ATRewardVideoListener l = listener;
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> l.onRewardedVideoAdPlayClicked(info)), StandIn.PLAY_MS, () -> {
            l.onRewardedVideoAdPlayEnd(info);
            l.onReward(info);
        }, () -> l.onRewardedVideoAdClosed(info));
        StandIn.post(() -> l.onRewardedVideoAdPlayStart(info));
    }
}
