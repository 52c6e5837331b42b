/*
 * Request that carries a skin name to search for.
 */
package com.allarel.petsimulator.request;

public class SearchSkinRequest extends BaseRequest {
    /**
     * The field is final, is set to -1 in the constructor and has no accessor, so every instance
     * holds -1.
     */
    private final int tabIndex;
    private String skinName;

    public SearchSkinRequest() {
        tabIndex = -1;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }
}
