/*
 * Static device and app descriptors filled in by initDeviceData. KEY_OAID and KEY_IMEI start as
 * empty strings and are not set there. The other fields stay null until initDeviceData runs.
 */
package com.allarel.petsimulator.constant;

import android.os.Build;

import com.allarel.petsimulator.utils.AppUtil;
import com.allarel.petsimulator.utils.MacUtils;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Title:App基础信息
 */

public class DeviceData {

    public static String KEY_D;//IMEI/ANDROIDID/mac
    public static String KEY_B;//（品牌+型号）
    public static String KEY_V;//应用版本号
    public static String KEY_P;//platform
    public static String KEY_C;
    public static String KEY_R;//系统版本号

    public static String KEY_OAID="";//手机标识

    public static String KEY_IMEI="";

    public static String KEY_MAC;

    public static String KEY_IPV4;//ipv4

    public static String KEY_IPV6;//ipv6

    public static String KEY_USERAGENT;//useragent

    public static String APP_NAME;//包名

    public static void initDeviceData() {
        KEY_D = AppUtil.getDeviceId(Utils.getContext());

        // Brand and model are joined with no separator, so brand "Abc" with model "M1" gives
        // "AbcM1".
        KEY_B = Build.BRAND + Build.MODEL;//品牌+型号

        KEY_V = AppUtil.getVersionName(Utils.getContext());//版本号

        KEY_P = "android";

        KEY_C = "common";

        KEY_R = Build.VERSION.RELEASE;//系统版本号

        KEY_MAC=MacUtils.getMac(Utils.getContext());//mac

        // The IP, user-agent and app-name fields are reset to empty strings on every call.
        KEY_IPV4 ="";

        KEY_IPV6 ="";

        KEY_USERAGENT ="";

        APP_NAME ="";
    }

}
