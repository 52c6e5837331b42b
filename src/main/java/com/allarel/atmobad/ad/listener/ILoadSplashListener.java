package com.allarel.atmobad.ad.listener;

/**
 * Set by SplashAdManager on each platform splash.
 */
public interface ILoadSplashListener {
    /**
     * GDT error 4004: the splash container is not visible.
     */
    void onGdtContainerError();

    void onLoaded();

    void onShow();

    void onFail(String message);
}
