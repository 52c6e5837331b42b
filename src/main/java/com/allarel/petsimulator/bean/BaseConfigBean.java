/*
 * Serializable holder of two ad display flags, each read and written through its own getter and
 * setter. Both default to false, so a new instance leaves both behaviours switched off.
 */
package com.allarel.petsimulator.bean;

import java.io.Serializable;

/**
 ***********************************************
 *
 * @Name: BaseConfigBean
 * @Description: 配置信息
 ************************************************
 */
public class BaseConfigBean implements Serializable {
    private boolean showInsertAfterVideo;// 视频播放完成后是否展示插屏
    private boolean closeBtnDelay;// 视频广告在播放完成后才可关闭


    public boolean isShowInsertAfterVideo() {
        return showInsertAfterVideo;
    }

    public void setShowInsertAfterVideo(boolean showInsertAfterVideo) {
        this.showInsertAfterVideo = showInsertAfterVideo;
    }

    public boolean isCloseBtnDelay() {
        return closeBtnDelay;
    }

    public void setCloseBtnDelay(boolean closeBtnDelay) {
        this.closeBtnDelay = closeBtnDelay;
    }
}
