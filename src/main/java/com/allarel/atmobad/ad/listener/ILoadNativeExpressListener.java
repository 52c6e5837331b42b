package com.allarel.atmobad.ad.listener;

/**
 * A platform feed ad reports to NativeExpressHolder.
 */
public interface ILoadNativeExpressListener {
    void onLoad();

    /**
     * @param isCsj true only for a CSJ (ByteDance) ad, whose TTNativeExpressAd must be kept for destroy
     */
    void onSuccess(boolean isCsj);

    void onFail(String errMsg);

    void onShow(int platform);

    void onAdClick();
}
