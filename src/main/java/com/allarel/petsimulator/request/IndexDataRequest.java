package com.allarel.petsimulator.request;

/**
 * One page of a store tab: lastId is the id of the last skin already shown, 0 for the first page.
 */
public class IndexDataRequest extends BaseRequest {
    private int tabIndex;
    private long lastId;

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }
}
