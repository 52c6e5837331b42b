/*
 * Extends CollectDetailResponse with a UserRewardBean user field, so one object carries all the
 * detail fields plus the user.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

public class CollectRewardResponse extends CollectDetailResponse {
    private UserRewardBean user;

    public UserRewardBean getUser() {
        return user;
    }

    public void setUser(UserRewardBean user) {
        this.user = user;
    }
}
