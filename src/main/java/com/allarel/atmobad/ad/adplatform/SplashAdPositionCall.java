/*
 * Callbacks for a splash ad position: a failure message, a successful display, or no ad, each with
 * a message.
 */
package com.allarel.atmobad.ad.adplatform;

public interface SplashAdPositionCall {

    void onError(String failMsg);

    /**
     * 广告显示了
     */
    void onSuccess();

    void onNoAd(String msg);
}
