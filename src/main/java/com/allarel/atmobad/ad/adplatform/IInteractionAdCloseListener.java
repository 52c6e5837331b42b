/*
 * Callbacks for an interstitial being shown, closed or failing; showInteraction passes this
 * listener to the platform ad.
 */
package com.allarel.atmobad.ad.adplatform;

public interface IInteractionAdCloseListener {

    void onAdShow();

    void onAdClose();

    /**
     * 广告加载错误的情况下调用此方法
     */
    void onAdError();
}
