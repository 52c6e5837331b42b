/*
 * Holds one ad policy entry, mapped to and from JSON by Jackson through the @JsonProperty names on
 * its fields. Apart from the channel string, every field is a primitive int, so a key missing from
 * the JSON leaves that field at 0. The class has no logic; it only stores and returns the values,
 * and nothing here checks that they are in range.
 */
package com.allarel.atmobad.ad.api.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Policy {

    /**
     * Each JSON name given here matches its field name exactly, so renaming a field keeps the JSON
     * key unchanged only as long as the annotation stays.
     */
    @JsonProperty("channel")
    private String channel;
    /**
     * A missing versionCode reads as 0, with no way to tell it apart from an explicit 0.
     */
    @JsonProperty("versionCode")
    private int versionCode;
    @JsonProperty("adPlatform")
    private int adPlatform;
    @JsonProperty("adFuncId")
    private int adFuncId;
    @JsonProperty("adType")
    private int adType;
    @JsonProperty("weight")
    private int weight;
    @JsonProperty("exposeTimes")
    private int exposeTimes;
    /**
     * The unit of cd is not fixed by this class; it stores whatever integer the JSON carries.
     */
    @JsonProperty("cd")
    private int cd;
    @JsonProperty("isolatedTimes")
    private int isolatedTimes;


    /**
     * 渠道
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 平台id
     */
    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    /**
     * 功能id
     */
    public int getAdFuncId() {
        return adFuncId;
    }

    public void setAdFuncId(int adFuncId) {
        this.adFuncId = adFuncId;
    }

    /**
     * 广告格式
     */
    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * 权重
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 曝光次数
     */
    public int getExposeTimes() {
        return exposeTimes;
    }

    public void setExposeTimes(int exposeTimes) {
        this.exposeTimes = exposeTimes;
    }

    /**
     * 冷却时间
     */
    public int getCd() {
        return cd;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    /**
     * 隔离次数
     */
    public int getIsolatedTimes() {
        return isolatedTimes;
    }

    public void setIsolatedTimes(int isolatedTimes) {
        this.isolatedTimes = isolatedTimes;
    }
}
