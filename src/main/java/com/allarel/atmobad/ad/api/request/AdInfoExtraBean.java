/*
 * Holds two optional splash settings, a skip switch and a skip rate.
 */
package com.allarel.atmobad.ad.api.request;

public class AdInfoExtraBean {

    /**
     * Both fields are boxed, so "not given" stays null and is distinct from false or 0. Unboxing a
     * null getter result into a primitive throws NullPointerException.
     */
    private Boolean skipEnable;

    private Integer skipSplashRate;

    public Boolean getSkipEnable() {
        return skipEnable;
    }

    public void setSkipEnable(Boolean skipEnable) {
        this.skipEnable = skipEnable;
    }

    public Integer getSkipSplashRate() {
        return skipSplashRate;
    }

    public void setSkipSplashRate(Integer skipSplashRate) {
        this.skipSplashRate = skipSplashRate;
    }
}
