// Stand-in for the TopOn SDK (com.anythink): loads one self-rendered native ad locally.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.StandIn;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Size hints for ads a network renders; the stand-in's ad is rendered by the app. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        StandIn.load(placementId, () -> {
            ad = new NativeAd(new ATAdInfo(placementId));
            listener.onNativeAdLoaded();
        }, () -> listener.onNativeAdLoadFail(new AdError("no placement id")));
    }

    public NativeAd getNativeAd() {
        return ad;
    }
}
