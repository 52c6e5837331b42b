// Stand-in for the Kaijia ad SDK: interstitial callbacks.
package com.kaijia.adsdk.Interface;

public interface KjInterstitialADListener {
    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String msg);
}
