/*
 * Global static settings: a reporting flag, a toast duration and its text, two scene ids, and two
 * mutable flags.
 */
package com.allarel.petsimulator.constant;

/**
 * Description:应用全局配置信息
 */

public class AppConfig {
    //事件上传开关
    public static final boolean eventReport = true;

    //toast提示框展示时长
    public final static int toastDialogShowTime = 6000;
    //视频播放中，提示框内容
    public final static String toastDialogVideoContent = "奖励发放中，看段精彩视频放松下...";

    //广告加载与展示绑定scene,加载和场景绑定
    public static final int ADRUNSCENE = 1;
    public static final int RUNSCENE = 2;

    // 视频观看完展示插屏广告
    public static boolean showInsertAfterVideo = false;
    /**
     * Not final, so unlike the constants above it can change at runtime.
     */
    public static boolean closeBtnDelay = false;
}
