/*
 * Response that inherits the skins list and cdnPrefix from BaseSkinResponse. It adds
 * FakeExchangeBean names, a nested FreshBean, a qq string, a UserBean, a canObtain flag and an int
 * canObtainAwards. FreshBean is a static nested Serializable type, so it can be created and
 * serialized without an outer instance.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexDataResponse extends BaseSkinResponse implements Serializable {

    private ArrayList<FakeExchangeBean> names;
    private FreshBean fresh;
    private String qq;
    private UserBean user;
    /**
     * canObtain and canObtainAwards are a primitive boolean and int, so unset values read as false
     * and 0. This differs from the boxed flags in CollectDetailResponse, which read as null.
     */
    private boolean canObtain;
    private int canObtainAwards;

    public ArrayList<FakeExchangeBean> getNames() {
        return names;
    }

    public void setNames(ArrayList<FakeExchangeBean> names) {
        this.names = names;
    }

    public FreshBean getFresh() {
        return fresh;
    }

    public void setFresh(FreshBean fresh) {
        this.fresh = fresh;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isCanObtain() {
        return canObtain;
    }

    public void setCanObtain(boolean canObtain) {
        this.canObtain = canObtain;
    }

    public int getCanObtainAwards() {
        return canObtainAwards;
    }

    public void setCanObtainAwards(int canObtainAwards) {
        this.canObtainAwards = canObtainAwards;
    }

    /**
     * A non-static inner class would hold a reference to its outer instance and pull it into
     * serialization. Being static, this class does not.
     */
    public static class FreshBean implements Serializable {
        /**
         * gold is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String gold;
        private boolean attain;
        private boolean spotToday;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public boolean isAttain() {
            return attain;
        }

        public void setAttain(boolean attain) {
            this.attain = attain;
        }

        public boolean isSpotToday() {
            return spotToday;
        }

        public void setSpotToday(boolean spotToday) {
            this.spotToday = spotToday;
        }
    }
}
