/*
 * State of one collect clock-in entry: an int obtainId plus two independent flags, whether its
 * reward is active and whether it is done. Both flags are false until set.
 */
package com.allarel.petsimulator.bean;

public class CollectClockInInfoBean {

    private int obtainId;
    private boolean rewardActive;
    private boolean done;

    public int getObtainId() {
        return obtainId;
    }

    public void setObtainId(int obtainId) {
        this.obtainId = obtainId;
    }

    public boolean isRewardActive() {
        return rewardActive;
    }

    public void setRewardActive(boolean rewardActive) {
        this.rewardActive = rewardActive;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
