/*
 * Carries one ad's settings as nine mutable fields: seven ints, a long id and two strings, which
 * are adAppId and adId. equals, hashCode and toString each read all nine fields, so two beans with
 * the same values count as equal and land in the same hash bucket.
 */
package com.allarel.atmobad.ad.api.vo;

import java.util.Objects;

/**
 * 广告数据
 */
public class AdInfoBean {
    /**
     * ID
     */
    private long id;

    /**
     * 广告平台ID
     */
    private int adPlatform;

    /**
     * 广告外部app的id
     */
    private String adAppId;

    /**
     * 广告类型
     */
    private int adType;

    /**
     * AdId string
     */
    private String adId;

    /**
     * 宽度
     */
    private int adWidth;

    /**
     * 高度
     */
    private int adHeight;

    /**
     * 功能ID
     */
    private int adFuncId;

    /**
     * 曝光上限
     */
    private int exposeLimit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public int getAdFuncId() {
        return adFuncId;
    }

    public void setAdFuncId(int adFuncId) {
        this.adFuncId = adFuncId;
    }

    public int getExposeLimit() {
        return exposeLimit;
    }

    public void setExposeLimit(int exposeLimit) {
        this.exposeLimit = exposeLimit;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain AdInfoBean, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        AdInfoBean that = (AdInfoBean) o;
        // Primitives are compared with ==, and the two strings go through Objects.equals, so two
        // null adAppId values count as equal.
        return id == that.id && adPlatform == that.adPlatform && adType == that.adType && adWidth == that.adWidth && adHeight == that.adHeight && adFuncId == that.adFuncId && exposeLimit == that.exposeLimit && Objects.equals(adAppId, that.adAppId) && Objects.equals(adId, that.adId);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, keeping equal beans' hashes equal;
        // changing any field after the bean is put in a HashSet or used as a HashMap key changes
        // its hash, so the entry can no longer be found.
        return Objects.hash(id, adPlatform, adAppId, adType, adId, adWidth, adHeight, adFuncId, exposeLimit);
    }


    @Override
    public String toString() {
        // The two string fields are wrapped in single quotes; a null one prints as 'null'.
        return "AdInfoBean{" + "id=" + id + ", adPlatform=" + adPlatform + ", adAppId='" + adAppId + '\'' + ", adType=" + adType + ", adId='" + adId + '\'' + ", adWidth=" + adWidth + ", adHeight=" + adHeight + ", adFuncId=" + adFuncId + ", exposeLimit=" + exposeLimit + '}';
    }
}
