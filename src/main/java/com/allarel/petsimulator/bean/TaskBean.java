/*
 * Plain daily-task data for the me tab. It is observable through BaseObservable and is also
 * Serializable.
 */
package com.allarel.petsimulator.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * A daily task of the me tab. id is a DailyTaskId ordinal; completeStatus 1 go, 2 claimable, 3 done.
 */
public class TaskBean extends BaseObservable implements Serializable {
    private long id;
    private String name;
    private int rewardNum;
    private int upperNum;
    @Bindable
    private int completeStatus;
    @Bindable
    private int currentNum;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getUpperNum() {
        return upperNum;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public int getCurrentNum() {
        return currentNum;
    }
}
