/*
 * Response that pairs a UserRewardBean with a nested WelfareBean. WelfareBean carries an id, a
 * name, a type code, active and open flags, cd, doTimes, and a reward type and number. It is a
 * static nested Serializable type with plain accessors and no logic, so every value read back is
 * exactly what was set.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

import java.io.Serializable;

public class WelfareObtainResponse implements Serializable {

    private UserRewardBean user;
    private WelfareBean welfare;

    public UserRewardBean getUser() {
        return user;
    }

    public void setUser(UserRewardBean user) {
        this.user = user;
    }

    public WelfareBean getWelfare() {
        return welfare;
    }

    public void setWelfare(WelfareBean welfare) {
        this.welfare = welfare;
    }

    /**
     * Being static, it can be created and serialized without an enclosing WelfareObtainResponse
     * instance.
     */
    public static class WelfareBean implements Serializable {

        /**
         * WelfareRequest takes the id as a String, so building a request from this int needs a
         * conversion such as String.valueOf.
         */
        private int welfareId;
        private String welfareName;
        /**
         * 0一次性
         * 1时间限制
         */
        private int welfareType;
        /**
         * active and open have independent setters, and nothing in this class links the two flags.
         */
        private boolean active;
        private int cd;
        private int doTimes;
        private int rewardType;
        private int rewardNum;
        private boolean open;

        /**
         * Returns 0 both for a one-time welfare and when the field was never set, because 0 is the
         * int default. Only 0 and 1 are documented.
         */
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
        }

        public int getCd() {
            return cd;
        }

        public void setCd(int cd) {
            this.cd = cd;
        }

        public int getDoTimes() {
            return doTimes;
        }

        public void setDoTimes(int doTimes) {
            this.doTimes = doTimes;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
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
}
