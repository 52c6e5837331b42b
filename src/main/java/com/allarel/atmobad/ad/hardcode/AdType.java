package com.allarel.atmobad.ad.hardcode;

/**
 * Ad kinds. The ordinal is the adType sent in the ad event report.
 */
public enum AdType {
    SplashAd, InteractionExpressAd, FeedExpressAd, RewardVideoAd, FullScreenVideoAd, BannerExpressAd;

    public static String eventName(int adType) {
        AdType[] values = values();
        return adType >= 0 && adType < values.length ? values[adType].name() : String.valueOf(adType);
    }
}
