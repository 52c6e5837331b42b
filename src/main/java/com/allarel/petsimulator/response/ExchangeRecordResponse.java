package com.allarel.petsimulator.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's exchange records.
 */
public class ExchangeRecordResponse implements Serializable {
    private List<BartersBean> barters;

    public List<BartersBean> getBarters() {
        return barters;
    }

    /**
     * status 1 under review, 2 review failed, anything else exchanged; statusStr is its text.
     * addTime is a timestamp for DateUtil.date2Time.
     */
    public static class BartersBean implements Serializable {
        private String skinName;
        private int status;
        private String statusStr;
        private long addTime;

        public String getSkinName() {
            return skinName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
