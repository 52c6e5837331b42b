/*
 * Holds one platform's expose value, weight and platform id, with Jackson names pinned to the
 * field names.
 */
package com.allarel.atmobad.ad.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * All three are ints, so any property missing from the JSON leaves 0.
 */
public class AdPlatformPolicyBean {

    @JsonProperty("expose")
    private int expose;

    @JsonProperty("weight")
    private int weight;


    @JsonProperty("adPlatformId")
    private int adPlatformId;

    public int getExpose() {
        return expose;
    }

    public void setExpose(int expose) {
        this.expose = expose;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAdPlatformId() {
        return adPlatformId;
    }

    public void setAdPlatformId(int adPlatformId) {
        this.adPlatformId = adPlatformId;
    }
}
