/*
 * Splash callback that adds loadAdFail to the inherited action method, for reporting a failed
 * load.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 开屏内部的回调
 */
public interface ISplashInternalCallListener extends SplashCallListener {

    void loadAdFail();
}
