/*
 * Request with the same shape as ClockInRequest: an action code, a tab index and a skin id, set
 * through plain setters.
 */
package com.allarel.petsimulator.request;

import androidx.annotation.IntDef;

public class CollectDetailRequest extends BaseRequest {
    /**
     * If setAction is never called, the field keeps the int default 0, which is LOAD_DATA. The
     * annotation is checked only by lint, so other ints are still stored at runtime.
     */
    @ActionType
    private int action;

    private int tabIndex;
    private long skinId;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public long getSkinId() {
        return skinId;
    }

    public void setSkinId(long skinId) {
        this.skinId = skinId;
    }

    @ActionType
    public int getAction() {
        return action;
    }

    public void setAction(@ActionType int action) {
        this.action = action;
    }

    /**
     * The numbering matches ClockInRequest's codes, except that 1 is named UNDEFINED here.
     */
    @IntDef(value = {ActionType.LOAD_DATA, ActionType.UNDEFINED, ActionType.CHANGE_REWARD})
    public @interface ActionType {
        int LOAD_DATA = 0;
        int UNDEFINED = 1;
        int CHANGE_REWARD = 2;
    }
}
