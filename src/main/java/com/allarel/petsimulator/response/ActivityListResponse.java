package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.ActivityBean;

import java.io.Serializable;
import java.util.List;

/**
 * The activity tab's list. A cover URL is cdnUrl + activity pic.
 */
public class ActivityListResponse implements Serializable {
    private String cdnUrl;
    private List<ActivityBean> activities;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public List<ActivityBean> getActivities() {
        return activities;
    }
}
