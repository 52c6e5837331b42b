/*
 * Request body with an ad type and ad platform, both ints defaulting to 0. Equality and hashing
 * use exactly those two fields.
 */
package com.allarel.atmobad.ad.api.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;

import java.util.Objects;

public class AdFuncIdRequest extends CommonBaseRequest {

    private int adType;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Declared below the adType accessors; order has no effect on the equality or hash.
     */
    private int adPlatform;


    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    /**
     * Checks the exact class and does not call super.equals, so inherited request state is
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdFuncIdRequest that = (AdFuncIdRequest) o;
        return adType == that.adType && adPlatform == that.adPlatform;
    }

    @Override
    public int hashCode() {
        return Objects.hash(adType, adPlatform);
    }

    @Override
    public String toString() {
        return "AdFuncIdRequest{" +
                "adType=" + adType +
                ", adPlatform=" + adPlatform +
                '}';
    }
}
