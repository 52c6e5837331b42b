/*
 * Event object with the same fields and accessors as ClockInSwitchPageEvent, but it is a separate
 * class, so the two are different event types. The list and the skin are held by reference and are
 * null until set.
 */
package com.allarel.petsimulator.bean;

import java.util.ArrayList;

public class CollectSwitchPageEvent {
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
