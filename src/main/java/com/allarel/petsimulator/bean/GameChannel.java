/*
 * Lists four device and app channels for a spinner binding: getKey returns the display label and
 * getValue returns the id string, "1" to "4".
 */
package com.allarel.petsimulator.bean;

import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;

public enum GameChannel implements IKeyAndValue {
    ANDROID_WeChat("安卓设备-微信", "1"),
    ANDROID_QQ("安卓设备-QQ", "2"),
    IOS_WeChat("IOS设备-微信", "3"),
    IOS_QQ("IOS设备-QQ", "4");
    private final String channel;
    private final String channelId;

    /**
     * The value parameter is stored as channelId.
     */
    GameChannel(String channel, String value) {
        this.channel = channel;
        this.channelId = value;
    }

    public String getKey() {
        return channel;
    }

    @Override
    public String getValue() {
        return channelId;
    }
}
