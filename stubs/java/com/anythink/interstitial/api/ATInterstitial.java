// Stand-in for the TopOn SDK (com.anythink): an interstitial loaded locally, shown as a full-screen "AD" dialog.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandIn;

public class ATInterstitial {
    private final String placementId;
    private final ATAdInfo info;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
        info = new ATAdInfo(placementId);
    }

    public void setAdListener(ATInterstitialListener l) {
        listener = l;
    }

    public void load() {
        ATInterstitialListener l = listener;
        // Loads locally rather than from ad networks; the only failure it reports is a missing
        // placement id.
        StandIn.load(placementId, l::onInterstitialAdLoaded, () -> l.onInterstitialAdLoadFail(new AdError("no placement id")));
    }

    public void show(Activity activity) {
        ATInterstitialListener l = listener;
        StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> l.onInterstitialAdClicked(info)), 0, null,
                () -> l.onInterstitialAdClose(info));
        StandIn.post(() -> l.onInterstitialAdShow(info));
    }
}
