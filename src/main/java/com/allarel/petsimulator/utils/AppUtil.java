/*
 * Static helpers that read a device identifier and the installed package's version name from a
 * Context; each method stands alone and keeps no state.
 */
package com.allarel.petsimulator.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device and package facts.
 */
public class AppUtil {

    /**
     * IMEI if readable, else ANDROID_ID, else the MAC address.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String id = null;
        // The telephony lookup can throw, for example without the phone-state permission, and any
        // exception leaves id null so the next source is tried.
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception ignored) {
        }
        // isEmpty covers both null and an empty result, so either one moves on to the next source.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return TextUtils.isEmpty(id) ? MacUtils.getMac(context) : id;
    }

    public static String getVersionName(Context context) {
        // This looks up the app's own package, and the caught case returns an empty string rather
        // than null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
