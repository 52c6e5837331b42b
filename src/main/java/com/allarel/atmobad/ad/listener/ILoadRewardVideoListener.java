package com.allarel.atmobad.ad.listener;

public interface ILoadRewardVideoListener {
    /**
     * The video is cached and ready to show.
     */
    void onLoaded();

    void onFail(String errorMsg);

    void onShow();
}
