/*
 * Request body naming an ad function id, a platform id and an error platform id, with Jackson
 * property names pinned.
 */
package com.allarel.atmobad.ad.api.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AdPositionDyRequest extends CommonBaseRequest {

    @JsonProperty("adFuncId")
    private int adFuncId;

    @JsonProperty("adPlatformId")
    private int adPlatformId;


    @JsonProperty("errorAdPlatformId")
    private int errorAdPlatformId;


    /**
     * Sets only adFuncId; adPlatformId and errorAdPlatformId stay 0 unless set later.
     */
    public AdPositionDyRequest(int adFuncId) {
        this.adFuncId = adFuncId;
    }

    /**
     * A no-arg constructor lets Jackson or a caller build the object and then fill it through
     * setters.
     */
    public AdPositionDyRequest() {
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

    public int getErrorAdPlatformId() {
        return errorAdPlatformId;
    }

    public void setErrorAdPlatformId(int errorAdPlatformId) {
        this.errorAdPlatformId = errorAdPlatformId;
    }
}
