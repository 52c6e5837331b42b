package com.allarel.atmobad.ad.api.vo;

/**
 * One entry of the ad breaker config: the show probability (0-100) of an ad function.
 */
public class AdBreakerVo {
    private int funcId;
    private int percent;

    public int getFuncId() {
        return funcId;
    }

    public int getPercent() {
        return percent;
    }
}
