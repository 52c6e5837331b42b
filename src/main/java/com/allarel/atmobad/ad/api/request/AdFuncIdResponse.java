/*
 * Response holder for ad function data: policies, an ad block flag, a flag read by isKjShow, ad
 * info lists, a default ad info list and blocked function ids. The equals, hashCode and toString
 * methods use adBlock, adInfo, defaultAdInfo and blockFuncIds only.
 */
package com.allarel.atmobad.ad.api.request;

import com.allarel.atmobad.ad.api.vo.AdInfoBean;
import com.allarel.atmobad.ad.api.vo.Policy;

import java.util.List;
import java.util.Objects;

public class AdFuncIdResponse {


    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    /**
     * Left out of equals, hashCode and toString, so two responses that differ only in policies
     * compare equal.
     */
    private List<Policy> policies;

    private boolean adBlock;

    public boolean isKjShow() {
        return kjShow;
    }

    public void setKjShow(boolean kjShow) {
        this.kjShow = kjShow;
    }

    /**
     * Starts false. It is also left out of equals, hashCode and toString.
     */
    private boolean kjShow= false;

    /**
     * The three lists have no initializer and stay null until set. The getters return the stored
     * list itself.
     */
    private List<AdInfoBean> adInfo;
    private List<AdInfoBean> defaultAdInfo;
    private List<Integer> blockFuncIds;


    public boolean isAdBlock() {
        return adBlock;
    }

    public void setAdBlock(boolean adBlock) {
        this.adBlock = adBlock;
    }

    public List<AdInfoBean> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(List<AdInfoBean> adInfo) {
        this.adInfo = adInfo;
    }

    public List<AdInfoBean> getDefaultAdInfo() {
        return defaultAdInfo;
    }

    public void setDefaultAdInfo(List<AdInfoBean> defaultAdInfo) {
        this.defaultAdInfo = defaultAdInfo;
    }

    public List<Integer> getBlockFuncIds() {
        return blockFuncIds;
    }

    public void setBlockFuncIds(List<Integer> blockFuncIds) {
        this.blockFuncIds = blockFuncIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdFuncIdResponse that = (AdFuncIdResponse) o;
        // Objects.equals delegates to List.equals, so the lists must match element by element in
        // order, using AdInfoBean.equals and Integer.equals.
        return adBlock == that.adBlock && Objects.equals(adInfo, that.adInfo) && Objects.equals(defaultAdInfo, that.defaultAdInfo) && Objects.equals(blockFuncIds, that.blockFuncIds);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so hash and equality stay consistent.
        return Objects.hash(adBlock, adInfo, defaultAdInfo, blockFuncIds);
    }

    @Override
    public String toString() {
        return "AdFuncIdResponse{" +
                "adBlock=" + adBlock +
                ", adInfo=" + adInfo +
                ", defaultAdInfo=" + defaultAdInfo +
                ", blockFuncIds=" + blockFuncIds +
                '}';
    }
}
