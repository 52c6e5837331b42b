package com.prisavia.library.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device and app parameters that every request body copies (CommonBaseRequest). init reads the
 * device's own; the app sets platform, apiVersion, channelName, appId, imei, oaid and registerId.
 * Both must happen at start, before the first request. Gson serializes the fields (TYAdReport).
 */
public class GlobalParams {

    private static final GlobalParams INSTANCE = new GlobalParams();

    public int platform;
    public String osVersion;
    public String packageName;
    public String appVersionName;
    public String appVersionCode;
    public String brand;
    public String model;
    public String mnc;
    public String mcc;
    /**
     * The active network's ConnectivityManager type, -1 when there is none.
     */
    public int networkType = -1;
    public String networkMobile;
    public String language;
    public String timezone;
    public String useragent;
    public String apiVersion;
    public int orientation;
    public String screenSize;
    public String channelName;
    public Integer appId;
    public String imei;
    public String oaid;
    public String androidId;
    public String registerId;
    /**
     * 1 when the app may draw over other apps (system alert windows), else 0.
     */
    public int sysAlertStatus;

    public static GlobalParams getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the device and app values, in the forms the request fields document
     * (e.g. "10", "en-US", "+08:00", "1920x1080").
     */
    public void init(Context context) {
        osVersion = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        model = Build.MODEL;
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersionName = info.versionName;
            appVersionCode = String.valueOf(PackageInfoCompat.getLongVersionCode(info));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony.getNetworkOperator();
        // "46000": the first three digits are the country code, the rest the network code.
        if (operator != null && operator.length() > 3) {
            mcc = operator.substring(0, 3);
            mnc = operator.substring(3);
        }
        networkMobile = telephony.getNetworkOperatorName();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        networkType = network != null && network.isConnected() ? network.getType() : -1;
        language = Locale.getDefault().toLanguageTag();
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        timezone = String.format(Locale.US, "%c%02d:%02d", minutes < 0 ? '-' : '+',
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
        useragent = System.getProperty("http.agent");
        orientation = context.getResources().getConfiguration().orientation;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenSize = metrics.heightPixels + "x" + metrics.widthPixels;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sysAlertStatus = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context) ? 1 : 0;
    }
}
