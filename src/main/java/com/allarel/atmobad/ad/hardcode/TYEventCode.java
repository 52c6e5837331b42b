/*
 * Each ad cache and button analytics constant carries a fixed six-digit code string, which getCode
 * returns; the code, not the constant's place in the list, is the value it stands for. The 25
 * constants use the codes 200607 to 200631, each code exactly once.
 */
package com.allarel.atmobad.ad.hardcode;

/**
 * Analytics codes of the ad cache and button flows: the TY_ block of PrisaviaAdEventCodes.
 */
public enum TYEventCode {
    TY_AD_CACHE_EXPOSE_AD("200609"),
    TY_AD_CACHE_PRE_LOAD_AD("200610"),
    TY_AD_CACHE_PRE_LOAD_AD_SUCCESS("200611"),
    TY_AD_CACHE_PRE_SDK_LOAD_AD("200612"),
    TY_AD_CACHE_PRE_SDK_LOAD_AD_SUCCESS("200613"),
    TY_AD_CACHE_PRE_SDK_LOAD_AD_FAILED("200614"),
    TY_AD_CACHE_PRE_LOAD_AD_FAILED("200615"),
    TY_AD_NO_CACHE_LOAD_AD("200616"),
    TY_AD_NO_CACHE_LOAD_AD_SUCCESS("200617"),
    TY_AD_NO_CACHE_SDK_LOAD_AD_SUCCESS("200618"),
    TY_AD_NO_CACHE_SDK_EXPOSE_AD("200619"),
    TY_AD_NO_CACHE_SDK_LOAD_AD_FAIL("200620"),
    TY_AD_NO_CACHE_LOAD_AD_FAILED("200621"),
    TY_AD_NO_CACHE_SDK_LOAD_AD("200622"),
    /**
     * These two codes are lower than the whole block above, so the order of declaration does not
     * follow the order of the codes.
     */
    TY_AD_CHECK_BEHAVIOR("200607"),
    TY_AD_CACHE_SHOW_AD("200608"),
    TY_BTN_BEHAVIOR("200623"),
    TY_BTN_LOAD_AD("200624"),
    TY_BTN_LOAD_AD_FAIL("200625"),
    TY_BTN_LOAD_AD_SUCCESS("200626"),
    TY_BTN_LOAD_AD_TYPE("200627"),
    TY_BTN_SDK_LOAD_AD("200628"),
    TY_BTN_SDK_LOAD_AD_SUCCESS("200629"),
    TY_BTN_SDK_LOAD_AD_FAIL("200630"),
    TY_BTN_EXPOSE_LOAD_AD("200631");

    private final String code;

    TYEventCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
