/*
 * Request that carries one welfare id string, which the only constructor requires.
 */
package com.allarel.petsimulator.request;

public class WelfareRequest extends BaseRequest {

    private String welfareId;

    /**
     * The id is stored as given, including null, and setWelfareId can replace it later.
     */
    public WelfareRequest(String welfareId) {
        this.welfareId = welfareId;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }
}
