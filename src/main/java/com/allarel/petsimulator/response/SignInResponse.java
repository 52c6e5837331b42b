/*
 * Response that holds two lists, SpotWelfaresBean entries and OnlineRewardsBean entries. Each
 * entry has an obtainId, a reward type and number, a rewardActive flag and a done flag.
 * OnlineRewardsBean also carries an int cd and extends BaseObservable, so a change to its
 * rewardActive flag can be pushed to data-bound views. Both nested types are static and
 * Serializable, so the response and its lists can be serialized as one object graph.
 */
package com.allarel.petsimulator.response;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class SignInResponse implements Serializable {

    /**
     * Both lists are stored and returned by reference and are null until set.
     */
    private List<SpotWelfaresBean> spotWelfares;
    private List<OnlineRewardsBean> onlineRewards;

    public List<SpotWelfaresBean> getSpotWelfares() {
        return spotWelfares;
    }

    public void setSpotWelfares(List<SpotWelfaresBean> spotWelfares) {
        this.spotWelfares = spotWelfares;
    }

    public List<OnlineRewardsBean> getOnlineRewards() {
        return onlineRewards;
    }

    public void setOnlineRewards(List<OnlineRewardsBean> onlineRewards) {
        this.onlineRewards = onlineRewards;
    }

    public static class SpotWelfaresBean implements Serializable {

        /**
         * SignInRequest takes obtainId as a String, so passing this int there needs a conversion
         * such as String.valueOf.
         */
        private int obtainId;
        private int rewardType;
        private int rewardNum;
        //可领取 false不可领取 true 可以领取
        private boolean rewardActive;
        //false 未领取 true 已领取
        private boolean done;

        public int getObtainId() {
            return obtainId;
        }

        public void setObtainId(int obtainId) {
            this.obtainId = obtainId;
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

    /**
     * Extends BaseObservable so bound views can listen for changes. Only setRewardActive sends a
     * notification, so changing any other field through its setter does not update bound views.
     */
    public static class OnlineRewardsBean extends BaseObservable implements Serializable {
        private int obtainId;
        private int rewardNum;
        private int rewardType;
        private int cd;
        /**
         * done and rewardActive are independent flags. setDone sends no change notification.
         */
        private boolean done;
        @Bindable
        private boolean rewardActive;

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

        public int getCd() {
            return cd;
        }

        public void setCd(int cd) {
            this.cd = cd;
        }

        public int getObtainId() {
            return obtainId;
        }

        public void setObtainId(int obtainId) {
            this.obtainId = obtainId;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public boolean isRewardActive() {
            return rewardActive;
        }

        /**
         * The new value is stored before notifying, so a listener that reads isRewardActive during
         * the callback sees it. Setting the same value again still notifies.
         */
        public void setRewardActive(boolean rewardActive) {
            this.rewardActive = rewardActive;
            // binding id of rewardActive
            notifyPropertyChanged(9);

        }
    }
}
