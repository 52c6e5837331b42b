// Stand-in for the Baidu ad SDK: interstitial callbacks.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdFailed(String msg);

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdReady();

    void onAdPresent();
}
