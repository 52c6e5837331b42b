/*
 * Mutable request that carries an action code, a tab index and a skin id, filled in through plain
 * setters that do no checking.
 */
package com.allarel.petsimulator.request;

import androidx.annotation.IntDef;

public class ClockInRequest extends BaseRequest {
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
     * These are the allowed action codes. The annotation only guides static checks, so any int
     * still compiles and is stored.
     */
    @IntDef(value = {ActionType.LOAD_DATA, ActionType.CLOCK_IN, ActionType.CHANGE_REWARD})
    public @interface ActionType {
        int LOAD_DATA = 0;
        int CLOCK_IN = 1;
        int CHANGE_REWARD = 2;
    }
}
