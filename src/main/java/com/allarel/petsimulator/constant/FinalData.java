/*
 * Holds server base addresses for release, test and local builds as non-final statics. It also
 * holds fixed agreement page addresses and a close-button delay for dialogs.
 */
package com.allarel.petsimulator.constant;

/**
 * Title:常量管理
 */

public class FinalData {

    public static String HOST_RELEASE="https://data-handle.release.example";//发布包环境
    public static String HOST_TEST="http://data-handle.test.example";//测试环境

    public static String HOST_LOCAL="http://10.0.0.151:38389";

    //隐私协议
    public static final String URL_PRIVACY = "http://cdn.example/static/privacy.html";

    //用户协议
    public static final String URL_CLAUSE = "http://cdn.example/static/clause.html";



    //dialog关闭按钮点击可操作时间
    public static final long DIALOG_CLOSE_BTN_SHOW_TIME = 3000;

}
