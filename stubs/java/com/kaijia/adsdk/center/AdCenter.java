// Stand-in for the Kaijia ad SDK: keeps the OAID it is given; nothing else to set up offline.
package com.kaijia.adsdk.center;

import android.content.Context;

public class AdCenter {
    private static final AdCenter INSTANCE = new AdCenter();
    private String oaid = "";

    public static AdCenter getInstance(Context context) {
        return INSTANCE;
    }

    public void setOaid(boolean enable, String oaid) {
        this.oaid = enable ? oaid : "";
    }

    public void setAppID(Context context, String appId) {
    }

    public void onCreate() {
    }

    public String getOaid() {
        return oaid;
    }
}
