/*
 * Response that wraps a single ClockInInfoBean under clockIn, which stays null until set.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.ClockInInfoBean;

public class ClockInResponse {

    private ClockInInfoBean clockIn;

    public ClockInInfoBean getClockIn() {
        return clockIn;
    }

    public void setClockIn(ClockInInfoBean clockIn) {
        this.clockIn = clockIn;
    }
}
