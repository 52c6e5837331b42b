package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.UserRewardBean;

import java.io.Serializable;

public class IndexGoldRewardResponse implements Serializable {
    public UserRewardBean user;
}
