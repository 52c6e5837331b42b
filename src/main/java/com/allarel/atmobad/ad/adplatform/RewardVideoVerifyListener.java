/*
 * Subclasses receive the reward video events: close, end of playback, reward verification with
 * amount and name, show, error, and no position.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 激励视频回调
 */
public abstract class RewardVideoVerifyListener {
    /**
     * 激励视频广告被关闭
     */
    public abstract void onAdClose();

    /**
     * 激励视频广告的素材播放完毕
     */
    public abstract void onPlayEnd();

    /**
     * 激励视频广告验证，rewardVerify：是否有效，rewardAmount：奖励的数量，rewardName：奖励的名称
     */
    public abstract void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    /**
     * 激励视频广告显示
     */
    public abstract void onAdShow();

    /**
     * The body is empty, so subclasses only need to override this if they handle errors.
     */
    public void onError() {

    }

    /**
     * 激励视频广告无位置
     */
    public abstract void noPosition();
}
