// Stand-in for the GDT SDK (com.qq.e): rewarded-video callbacks.
package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface ExpressRewardVideoAdListener {
    void onAdLoaded();

    void onVideoCached();

    void onShow();

    void onExpose();

    void onClick();

    void onReward(Map<String, Object> info);

    void onVideoComplete();

    void onClose();

    void onError(AdError e);
}
