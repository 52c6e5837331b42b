package com.allarel.petsimulator.request;

/**
 * action: 1 roulette, 2 blind box, 3 clock-in; day is the clock-in day (0 for the other actions).
 */
public class CollectRewardRequest extends BaseRequest {
    private int action;
    private int day;

    public void setAction(int action) {
        this.action = action;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
