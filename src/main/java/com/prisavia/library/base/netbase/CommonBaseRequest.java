/*
 * Captures a snapshot of device, app and network parameters for a request. The constructor copies
 * each value once from the GlobalParams singleton, and tgPlatform from LibsCore, into final fields
 * that only getters expose. Because the fields are final and read only at construction, later
 * changes to the sources show only in new instances.
 */
package com.prisavia.library.base.netbase;

import com.prisavia.library.base.LibsCore;
import com.prisavia.library.base.utils.GlobalParams;

public class CommonBaseRequest {
    /**
     * platform: [Int] 平台
     */
    private final int platform;

    /**
     * osVersion: [String] Android 系统版本，e.g. "10"
     */
    private final String osVersion;


    /**
     * Package name of the running app, copied from GlobalParams like its neighbours.
     */
    private final String packageName;

    /**
     * appVersionName: [String] app 版本号
     */
    private final String appVersionName;

    /**
     * appVersionCode: [String] app 版本号编码
     */
    private final String appVersionCode;

    /**
     * brand: [String] 手机厂商，e.g. "xiaomi"
     */
    private final String brand;

    /**
     * model: [String] 手机型号，e.g. "xiaomi 12"
     */
    private final String model;

    /**
     * mnc: 网络代码
     */
    private final String mnc;

    /**
     * mcc: 网络国家代码
     */
    private final String mcc;
    /**
     * networkType: [Int] 网络类型
     */
    private final int networkType;

    /**
     * networkMobile: [String] 网络运营商，e.g. "cmcc"
     */
    private final String networkMobile;

    /**
     * language: [String] 语言，e.g. "en-US"
     */
    private final String language;

    /**
     * timezone: [String] 时区，e.g. "+08:00"
     */
    private final String timezone;

    /**
     * useragent: [String] 设备信息
     */
    private final String useragent;

    /**
     * sdkVersion: [String] sdk 版本号
     */
    private final String sdkVersion;

    /**
     * orientation: [Int] 屏幕方向
     */
    private final int orientation;

    /**
     * screenSize: [String] 屏幕尺寸，e.g. "1920x1080"
     */
    private final String screenSize;

    private final String channelName;

    /**
     * appId and tgPlatform are boxed Integer fields, unlike platform, networkType and orientation,
     * which are primitive int.
     */
    private final Integer appId;

    private final Integer tgPlatform;

    /**
     * The device identifiers below are copied as they stand from GlobalParams; nothing here fills
     * in or checks a missing one.
     */
    private final String imei;

    private final String oaid;

    private final String androidId;

    private final String registerId;

    /**
     * Status value from GlobalParams, stored as a primitive int.
     */
    private final int sysAlertStatus;


    /**
     * Fetches the singleton once into a local, so every field is read from that same reference.
     */
    public CommonBaseRequest() {
        final GlobalParams instance = GlobalParams.getInstance();
        this.platform = instance.platform;
        this.osVersion = instance.osVersion;
        this.packageName = instance.packageName;
        this.appVersionName = instance.appVersionName;
        this.appVersionCode = instance.appVersionCode;
        this.brand = instance.brand;
        this.model = instance.model;
        this.mnc = instance.mnc;
        this.mcc = instance.mcc;
        this.networkType = instance.networkType;
        this.networkMobile = instance.networkMobile;
        this.language = instance.language;
        this.timezone = instance.timezone;
        this.useragent = instance.useragent;
        // sdkVersion is filled from GlobalParams.apiVersion; the names differ, which matters when
        // tracing where this value comes from.
        this.sdkVersion = instance.apiVersion;
        this.orientation = instance.orientation;
        this.screenSize = instance.screenSize;

        this.channelName = instance.channelName;
        this.appId = instance.appId;
        // The only field not read from GlobalParams: it takes LibsCore's static tgPlatform as it
        // is at the moment of construction.
        this.tgPlatform = LibsCore.tgPlatform;
        this.imei = instance.imei;
        this.oaid = instance.oaid;
        this.androidId = instance.androidId;
        this.registerId = instance.registerId;
        this.sysAlertStatus = instance.sysAlertStatus;

    }


    /**
     * The getters only return the stored fields; none of them reads GlobalParams again.
     */
    public int getPlatform() {
        return platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getMnc() {
        return mnc;
    }

    public String getMcc() {
        return mcc;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getNetworkMobile() {
        return networkMobile;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUseragent() {
        return useragent;
    }

    /**
     * Returns the value that was taken from GlobalParams.apiVersion.
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getAppId() {
        return appId;
    }

    public Integer getTgPlatform() {
        return tgPlatform;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getRegisterId() {
        return registerId;
    }

    /**
     * The class has no setters and its fields are final, so every value stays fixed for the
     * object's lifetime.
     */
    public int getSysAlertStatus() {
        return sysAlertStatus;
    }
}
