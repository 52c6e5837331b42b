// Stand-in for the iFlytek ad SDK: splash callbacks.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;

public interface IFLYSplashListener {
    void onAdExposure();

    void onAdSkip();

    void onAdClick();

    void onAdTimeOver();

    void onAdLoaded();

    void onAdFailed(AdError error);

    void onConfirm();

    void onCancel();
}
