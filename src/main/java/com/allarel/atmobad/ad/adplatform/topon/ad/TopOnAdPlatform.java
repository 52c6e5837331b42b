/*
 * Maps integer network firm IDs from TopOn to a small set of named platforms, and ties each one to
 * the app's own AdPlatform value for event reporting.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import com.allarel.atmobad.ad.hardcode.AdPlatform;

public enum TopOnAdPlatform {
    UNDEFINED(AdPlatform.NO_PLATFORM),
    GDT(AdPlatform.GDT),
    PANGLE(AdPlatform.CSJ),
    BAIDU(AdPlatform.BAI_DU),
    KUAISHOU(AdPlatform.KS);

    private final AdPlatform eventPlatform;

    private TopOnAdPlatform(AdPlatform eventPlatform) {
        this.eventPlatform = eventPlatform;
    }

    // topon 没有或者未知的值直接设置为UNDEFINED
    public static String getName(int type) {
        String name;
        switch (type) {
            case 8:
                name = GDT.name();
                break;
            case 15:
                name = PANGLE.name();
                break;
            case 22:
                name = BAIDU.name();
                break;
            case 28:
                name = KUAISHOU.name();
                break;
            default:
                name = UNDEFINED.name() + "(" + type + ")";
        }
        return name;
    }

    public static TopOnAdPlatform get(int type) {
        TopOnAdPlatform adPlatform;
        switch (type) {
            case 8:
                adPlatform = GDT;
                break;
            case 15:
                adPlatform = PANGLE;
                break;
            case 22:
                adPlatform = BAIDU;
                break;
            case 28:
                adPlatform = KUAISHOU;
                break;
            default:
                // Unmapped IDs fall back to UNDEFINED, whose event platform is
                // AdPlatform.NO_PLATFORM.
                adPlatform = UNDEFINED;
        }
        return adPlatform;
    }

    public int getEventPlatform() {
        // Returns the mapped constant's declaration position in AdPlatform, so reordering that
        // enum changes every reported value.
        return this.eventPlatform.ordinal();
    }
}
