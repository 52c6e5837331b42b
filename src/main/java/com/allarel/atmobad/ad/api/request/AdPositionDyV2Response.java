/*
 * Holds one position result: function id, platform id, position id, a skip switch and an app id,
 * all bound by explicit Jackson names.
 */
package com.allarel.atmobad.ad.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdPositionDyV2Response {

    @JsonProperty("adFuncId")
    private int adFuncId;

    @JsonProperty("adPlatformId")
    private int adPlatformId;

    @JsonProperty("positionId")
    private String positionId;

    /**
     * As in AdPositionDyResponse, a JSON body with no "skipEnable" leaves this true.
     */
    @JsonProperty("skipEnable")
    private boolean skipEnable=true; // 跳过按钮开关，默认可跳过

    @JsonProperty("prisaviaAppId")
    private int prisaviaAppId;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public boolean isSkipEnable() {
        return skipEnable;
    }

    public void setSkipEnable(boolean skipEnable) {
        this.skipEnable = skipEnable;
    }

    public int getAdFuncId() {
        return adFuncId;
    }

    public void setAdFuncId(int adFuncId) {
        this.adFuncId = adFuncId;
    }

    public int getAdPlatformId() {
        return adPlatformId;
    }

    public void setAdPlatformId(int adPlatformId) {
        this.adPlatformId = adPlatformId;
    }

    public int getPrisaviaAppId() {
        return prisaviaAppId;
    }

    public void setPrisaviaAppId(int prisaviaAppId) {
        this.prisaviaAppId = prisaviaAppId;
    }
}
