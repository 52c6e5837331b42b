/*
 * Serializable response that holds one UserRewardBean under user, which stays null until set.
 */
package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

import java.io.Serializable;

public class SignInResultResponse implements Serializable {

    private UserRewardBean user;


    public UserRewardBean getUser() {
        return user;
    }

    public void setUser(UserRewardBean user) {
        this.user = user;
    }
}
