/*
 * Integer notification codes 10000, 10001 and 10002, each held in a public constant.
 */
package com.allarel.petsimulator.constant;

public class VMNotifyCode {

    //通知消息 页面关闭事件
    public static final int CLOSE = 10000;

    public static final int BACK = 10001;

    //通知消息 页面关闭事件
    public static final int PERMISSIONCLOSE = 10002;
}
