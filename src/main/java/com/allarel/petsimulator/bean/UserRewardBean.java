/*
 * Adds to UserBean the balance obtained from one reward and an int reward type, so one object
 * carries both the inherited counts and the reward details.
 */
package com.allarel.petsimulator.bean;

public class UserRewardBean extends UserBean {
    private int obtainBalance;
    private int rewardType;

    public int getObtainBalance() {
        return obtainBalance;
    }

    public void setObtainBalance(int obtainBalance) {
        this.obtainBalance = obtainBalance;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }
}
