/*
 * Data holder for clock-in progress: the current day, the times done so far, the daily total and a
 * completion flag. Nothing here relates these values, and complete is not set when currentTimes
 * reaches everyDayTotalTimes, so whoever fills the bean must keep them consistent.
 */
package com.allarel.petsimulator.bean;

public class ClockInInfoBean {
    private int currentDay;
    private int currentTimes;
    private int everyDayTotalTimes;
    private boolean complete;

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(int currentTimes) {
        this.currentTimes = currentTimes;
    }

    public int getEveryDayTotalTimes() {
        return everyDayTotalTimes;
    }

    public void setEveryDayTotalTimes(int everyDayTotalTimes) {
        this.everyDayTotalTimes = everyDayTotalTimes;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
