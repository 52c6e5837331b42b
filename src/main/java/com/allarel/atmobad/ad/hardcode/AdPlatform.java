package com.allarel.atmobad.ad.hardcode;

/**
 * Ad platforms. The ordinal is the server's adPlatformId; the server may add 100 to it, which the managers fold back.
 */
public enum AdPlatform {
    NO_PLATFORM, CSJ, GDT, BAI_DU, KS, KJ, DO_NEWS, TOP_ON;

    public static String eventName(int platformId) {
        AdPlatform[] values = values();
        int id = platformId >= 100 ? platformId - 100 : platformId;
        return id >= 0 && id < values.length ? values[id].name() : NO_PLATFORM.name();
    }
}
