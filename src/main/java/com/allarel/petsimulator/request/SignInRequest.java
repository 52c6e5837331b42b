/*
 * Request that carries an obtain type and an obtain id, both strings. Both are given at
 * construction and can be replaced later through the setters.
 */
package com.allarel.petsimulator.request;

public class SignInRequest extends BaseRequest {

    private String obtainType;
    private String obtainId;

    /**
     * No no-argument constructor is declared, so every instance must be built with both values.
     * Nulls are stored exactly as given.
     */
    public SignInRequest(String obtainType, String obtainId) {
        this.obtainType = obtainType;
        this.obtainId = obtainId;
    }

    public String getObtainType() {
        return obtainType;
    }

    public void setObtainType(String obtainType) {
        this.obtainType = obtainType;
    }

    public String getObtainId() {
        return obtainId;
    }

    public void setObtainId(String obtainId) {
        this.obtainId = obtainId;
    }
}
