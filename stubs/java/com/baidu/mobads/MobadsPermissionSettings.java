// Stand-in for the Baidu ad SDK: the offline stand-in reads no device ids or app lists, so these permit nothing.
package com.baidu.mobads;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
