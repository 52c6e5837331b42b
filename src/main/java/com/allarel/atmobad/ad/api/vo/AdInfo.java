/*
 * Pairs a platform id and a position id, both fixed at construction, with one mutable skipEnable
 * flag that starts as true until setSkipEnable changes it.
 */
package com.allarel.atmobad.ad.api.vo;

public class AdInfo {

    private final int adPlatform;
    private final String positionId;
    private boolean skipEnable = true;

    public AdInfo(int adPlatform, String positionId) {
        this.adPlatform = adPlatform;
        this.positionId = positionId;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * 跳过
     */
    public boolean isSkipEnable() {
        return skipEnable;
    }

    public void setSkipEnable(boolean skipEnable) {
        this.skipEnable = skipEnable;
    }
}
