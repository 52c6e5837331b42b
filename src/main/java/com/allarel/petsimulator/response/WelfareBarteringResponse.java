/*
 * Serializable response with the same single UserRewardBean field as SignInResultResponse, kept as
 * a separate type. The user field is null until set, and the getter returns the stored reference.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

import java.io.Serializable;

public class WelfareBarteringResponse implements Serializable {

    private UserRewardBean user;


    public UserRewardBean getUser() {
        return user;
    }

    public void setUser(UserRewardBean user) {
        this.user = user;
    }
}
