// Stand-in for the GDT SDK (com.qq.e): splash callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError e);

    void onADPresent();

    void onADClicked();

    void onADLoaded(long expireTimestamp);

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
