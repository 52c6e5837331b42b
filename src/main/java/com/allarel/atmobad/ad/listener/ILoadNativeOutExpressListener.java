package com.allarel.atmobad.ad.listener;

/**
 * NativeExpressHolder reports to its owner: the position request (onAd*) and the SDK render of each ad.
 */
public interface ILoadNativeOutExpressListener {
    void onAdLoad();

    void onAdLoadSuccess();

    void onAdLoadFail(String msg);

    void onLoad();

    void onSuccess(boolean isCsj, Integer adFuncId, Integer skipSplashRate, String positionId);

    /**
     * Only when the last ad of the list fails.
     */
    void onFail(String msg);

    void onShow(Integer adFuncId);

    void onAdClick();
}
