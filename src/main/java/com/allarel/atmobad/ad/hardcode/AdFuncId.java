package com.allarel.atmobad.ad.hardcode;

/**
 * Ad positions ("function ids"). The ordinal is the id sent to and read from the server, so the order is fixed;
 * NO_FUNC_ID (0) stands for an id that the server or an intent gives and this list does not know.
 */
public enum AdFuncId {
    NO_FUNC_ID, Splash, HomeFeed, HomeInterstitial, HomeVideo, MyVideo, BusinessFeed, ScreenoffFeed, WelfareVideo;

    public static AdFuncId get(int id) {
        AdFuncId[] values = values();
        return id >= 0 && id < values.length ? values[id] : NO_FUNC_ID;
    }
}
