// Stand-in for the Kaijia ad SDK: splash callbacks.
package com.kaijia.adsdk.Interface;

public interface KjSplashAdListener {
    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String msg);

    void onAdReWard(int type);
}
