/*
 * Event object that carries a detail flag, one SkinBean and a list of FakeExchangeBean entries
 * through plain accessors. The list and the skin are stored by reference, so later changes to them
 * show through the getters, and both are null until set.
 */
package com.allarel.petsimulator.bean;

import java.util.ArrayList;

public class ClockInSwitchPageEvent {
    private boolean isDetail;
    private SkinBean skinBean;
    private ArrayList<FakeExchangeBean> fakeExchangeBeans;

    public SkinBean getSkinBean() {
        return skinBean;
    }

    public void setSkinBean(SkinBean skinBean) {
        this.skinBean = skinBean;
    }

    public ArrayList<FakeExchangeBean> getFakeExchangeBeans() {
        return fakeExchangeBeans;
    }

    public void setFakeExchangeBeans(ArrayList<FakeExchangeBean> fakeExchangeBeans) {
        this.fakeExchangeBeans = fakeExchangeBeans;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }
}
