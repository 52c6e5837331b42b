// Stand-in for the Baidu ad SDK: splash callbacks.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdPresent();

    void onADLoaded();

    void onAdClick();

    void onAdFailed(String msg);
}
