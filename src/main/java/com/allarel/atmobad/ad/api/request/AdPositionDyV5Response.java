/*
 * Holds a response with a cause code and message, group and scene ids, a list of ad slots and a
 * list of app entries, all as plain mutable fields with getters and setters. Nested Ad describes
 * one slot by function id, type, platform id, position id and an extra bean. Nested
 * AppActiveTaskBean carries an app name, a package name and a base URL. Only getCauseMsg changes
 * what it returns, turning a null message into an empty string; every other getter hands back the
 * field as stored, so lists and boxed ids may be null.
 */
package com.allarel.atmobad.ad.api.request;

import java.util.List;

import javax.annotation.Nonnull;

public class AdPositionDyV5Response {

    //根据api/request/AdPositionDyV5Response.java返回内容操作
    public static final int ACTION_DIALOG = 1;
    public static final int ACTION_AD = 2;
    public static final int ACTION_OPEN = 3;

    private int causeCode;
    private String causeMsg;
    /**
     * Boxed rather than int, so an id that was never set stays null instead of 0; callers must
     * check for null before unboxing.
     */
    private Integer groupId;
    private Integer sceneId;
    private List<Ad> ads;
    /**
     * A primitive int, so an unset action id stays 0, which is none of the three ACTION values
     * above.
     */
    private int actionId;
    private List<AppActiveTaskBean> appActiveTaskBeanList;

    public int getCauseCode() {
        return causeCode;
    }

    public void setCauseCode(int causeCode) {
        this.causeCode = causeCode;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Returns the stored list itself and does not copy it, so it may be null, and edits made
     * through it change this response.
     */
    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }


    /**
     * Every numeric field here is a boxed Integer, so each can be null, and unboxing a missing
     * adFuncId, adType or adPlatformId throws NullPointerException.
     */
    public static class Ad {
        private Integer adFuncId;

        private Integer adType;

        private Integer adPlatformId;

        private String positionId;

        private AdInfoExtraBean extra;

        public Integer getAdFuncId() {
            return adFuncId;
        }

        public void setAdFuncId(Integer adFuncId) {
            this.adFuncId = adFuncId;
        }


        public Integer getAdType() {
            return adType;
        }

        public void setAdType(Integer adType) {
            this.adType = adType;
        }

        public Integer getAdPlatformId() {
            return adPlatformId;
        }

        public void setAdPlatformId(Integer adPlatformId) {
            this.adPlatformId = adPlatformId;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public AdInfoExtraBean getExtra() {
            return extra;
        }

        public void setExtra(AdInfoExtraBean extra) {
            this.extra = extra;
        }
    }


    @Nonnull
    public String getCauseMsg() {
        // A null message becomes an empty string, which keeps the @Nonnull promise and lets
        // callers use the result without a null check.
        return causeMsg == null ? "" : causeMsg;
    }

    public void setCauseMsg(String causeMsg) {
        this.causeMsg = causeMsg;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Has no defaults or checks; each string stays null until its setter is called.
     */
    public static class AppActiveTaskBean {
        private String appName;
        private String packageName;
        private String baseUrl;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    public List<AppActiveTaskBean> getAppActiveTaskBeanList() {
        return appActiveTaskBeanList;
    }

    public void setAppActiveTaskBeanList(List<AppActiveTaskBean> appActiveTaskBeanList) {
        this.appActiveTaskBeanList = appActiveTaskBeanList;
    }
}
