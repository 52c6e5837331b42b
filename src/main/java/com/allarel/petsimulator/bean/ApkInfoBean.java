/*
 * Serializable record of an app update's details. All fields are public and written directly with
 * no validation, so unset strings stay null and force stays false.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 * apk信息
 */
public class ApkInfoBean implements Serializable {
    public String packageName;
    /**
     * app版本名称
     */
    public String apkVersion;
    /**
     * app版本编码
     */
    public String apkVersionNum;
    /**
     * 版本更新内容
     */
    public String apkUpdateContent;
    /**
     * 是否强制更新
     */
    public boolean force;
    /**
     * apk下载url
     */
    public String apkUrl;
    /**
     * md5码
     */
    public String md5;
}
