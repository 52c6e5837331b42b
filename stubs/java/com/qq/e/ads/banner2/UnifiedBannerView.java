// Stand-in for the GDT SDK (com.qq.e): a banner view that loads one "AD" locally and is exposed when attached.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** There is one banner, so there is nothing to rotate. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.load(posId, () -> {
            StandIn.ad(this, v -> listener.onADClicked());
            listener.onADReceive();
            StandIn.onAttach(this, listener::onADExposure);
        }, () -> listener.onNoAD(new AdError(1, "no position id")));
    }

    public void destroy() {
        removeAllViews();
    }
}
