package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

import java.io.Serializable;

/**
 * The user's balances after a task reward was claimed.
 */
public class TaskSubmitResponse implements Serializable {
    private UserRewardBean user;

    public UserRewardBean getUser() {
        return user;
    }
}
