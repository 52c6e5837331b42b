/*
 * One welfare list item that data-binding views can observe, and that is also Serializable. Only
 * the open, show and active setters notify listeners through notifyPropertyChanged. Every other
 * setter just stores its value, so bound views are not told when those fields change.
 */
package com.allarel.petsimulator.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * 福利item信息
 */
public class WelfareItemBean extends BaseObservable implements Serializable {

    /**
     * 福利id
     */
    private String welfareId;
    /**
     * 福利类型
     */
    private int welfareType;
    @Bindable
    private boolean open;
    @Bindable
    private boolean show;
    /**
     * 福利名称
     */
    private String welfareName;
    /**
     * 是否激活，true：是 false：否
     */
    @Bindable
    private boolean active;
    private int cd;
    private long boxCd;
    /**
     * Plain counter with no bounds, and nothing here increments it.
     */
    private int doTimes;
    /**
     * 奖励类型
     */
    private int rewardType;
    /**
     * 奖励数量
     */
    private int rewardNum;

    public String getWelfareId() {
        return welfareId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }

    public int getWelfareType() {
        return welfareType;
    }

    public void setWelfareType(int welfareType) {
        this.welfareType = welfareType;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        // notifyPropertyChanged takes a property id and listeners receive this literal int, so it
        // has to agree with the id their binding code watches for open.
        notifyPropertyChanged(8);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        notifyPropertyChanged(10);
    }

    public String getWelfareName() {
        return welfareName;
    }

    public void setWelfareName(String welfareName) {
        this.welfareName = welfareName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        // The same literal-id rule as in setOpen applies here, for active.
        notifyPropertyChanged(1);
    }

    public int getCd() {
        return cd;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    public long getBoxCd() {
        return boxCd;
    }

    public void setBoxCd(long boxCd) {
        this.boxCd = boxCd;
    }

    public int getDoTimes() {
        return doTimes;
    }

    public void setDoTimes(int doTimes) {
        this.doTimes = doTimes;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }
}
