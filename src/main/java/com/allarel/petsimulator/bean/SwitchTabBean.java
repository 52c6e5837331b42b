package com.allarel.petsimulator.bean;

/**
 * RxBus event asking the main screen to show a tab: 0 store, 1 welfare, 2 activity, 3 me.
 */
public class SwitchTabBean {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
