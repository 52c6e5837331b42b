/*
 * Callbacks for an interstitial's error code and message, its show and close, and for the case
 * where the ad is blocked.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 插屏监听器
 */
public interface IInteractionAdListener {

    void onError(int code, String message);

    /**
     * 插屏加载成功 onAdShow执行
     */
    void onAdShow();


    /**
     * 插屏被关闭时执行 一般用于释放插屏广告相关变量
     */
    void onAdClose();

    void onAdBlock();
}
