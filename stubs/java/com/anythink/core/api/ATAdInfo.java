// Stand-in for the TopOn SDK (com.anythink): what served an ad. Firm id 0: the stand-in itself, no ad network.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=0, networkPlacementId=" + placementId + "}";
    }
}
