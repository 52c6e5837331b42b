/*
 * Holds the V2 block query result: block and no-fit flags, the chosen platform and position, a
 * skip switch, a cause code and message, a string array and a preload flag.
 */
package com.allarel.atmobad.ad.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdPositionDyResponse {

    @JsonProperty("adFuncIdBlock")
    private boolean adFuncIdBlock;

    @JsonProperty("adNoFit")
    private boolean adNoFit;

    @JsonProperty("adPlatform")
    private int adPlatform;

    @JsonProperty("positionId")
    private String positionId;

    /**
     * Jackson sets only the properties present in the JSON, so when "skipEnable" is missing the
     * initializer keeps it true. Missing booleans default to false and missing ints to 0.
     */
    @JsonProperty("skipEnable")
    private boolean skipEnable=true; // 跳过按钮开关，默认可跳过

    @JsonProperty("causeCode")
    private int causeCode;

    @JsonProperty("causeMsg")
    private String causeMsg;

    @JsonProperty("adBlock")
    private boolean adBlock;

    /**
     * The getter and setter pass the array reference itself, so writes to its elements through
     * either are seen by this response.
     */
    @JsonProperty("bks")
    private String[] bks;

    @JsonProperty("preLoad")
    private boolean preLoad;

    public boolean isAdBlock() {
        return adBlock;
    }

    public void setAdBlock(boolean adBlock) {
        this.adBlock = adBlock;
    }

    public boolean isAdFuncIdBlock() {
        return adFuncIdBlock;
    }

    public void setAdFuncIdBlock(boolean adFuncIdBlock) {
        this.adFuncIdBlock = adFuncIdBlock;
    }

    public boolean isAdNoFit() {
        return adNoFit;
    }

    public void setAdNoFit(boolean adNoFit) {
        this.adNoFit = adNoFit;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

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

    public int getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(int causeCode) {
        this.causeCode = causeCode;
    }

    public String getCauseMsg() {
        return causeMsg;
    }

    public void setCauseMsg(String causeMsg) {
        this.causeMsg = causeMsg;
    }

    public String[] getBks() {
        return bks;
    }

    public void setBks(String[] bks) {
        this.bks = bks;
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }
}
