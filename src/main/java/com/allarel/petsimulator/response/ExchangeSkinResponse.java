/*
 * Response that holds a todayObtainNoPermit flag and a UserBean.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserBean;

public class ExchangeSkinResponse {
    /**
     * This is a boxed Boolean and is null when unset. Unboxing that null to a boolean throws
     * NullPointerException.
     */
    private Boolean todayObtainNoPermit;
    private UserBean user;

    public Boolean isTodayObtainNoPermit() {
        return todayObtainNoPermit;
    }

    public void setTodayObtainNoPermit(Boolean todayObtainNoPermit) {
        this.todayObtainNoPermit = todayObtainNoPermit;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
