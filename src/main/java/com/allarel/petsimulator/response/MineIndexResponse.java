package com.allarel.petsimulator.response;

import com.allarel.petsimulator.bean.TaskBean;

import java.io.Serializable;
import java.util.List;

/**
 * The me tab: the user and the daily tasks. The icon is a path under cdnUrl.
 */
public class MineIndexResponse implements Serializable {
    private UserBean user;
    private String cdnUrl;
    private List<TaskBean> tasks;

    public UserBean getUser() {
        return user;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    /**
     * balance and diamonds come as numeric text.
     */
    public static class UserBean implements Serializable {
        private String uid;
        private String icon;
        private String balance;
        private String diamonds;

        public String getUid() {
            return uid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBalance() {
            return balance;
        }

        public String getDiamonds() {
            return diamonds;
        }
    }
}
