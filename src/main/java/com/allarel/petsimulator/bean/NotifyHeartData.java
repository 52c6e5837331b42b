package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 * 推送心跳包实体bean
 */
public class NotifyHeartData implements Serializable {
    /**
     * app 信息
     */
    public ApkInfoBean apkInfo;
}
