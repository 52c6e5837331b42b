/*
 * Base for reward video ads: the shared showVideo call goes to the platform subclass. It compares
 * getType() with AdPlatform ordinals and casts this to the class for that platform.
 */
package com.allarel.atmobad.ad.adplatform;

import android.app.Activity;

import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtRewardVideo;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnRewardVideoAd;
import com.allarel.atmobad.ad.hardcode.AdPlatform;

public abstract class BaseRewardVideo {

    protected abstract int getType();

    /**
     * For every platform the verify listener is attached before the show call, so events from the
     * show can reach it. A getType() that does not match the subclass throws a ClassCastException,
     * and an unknown value shows nothing.
     */
    public void showVideo(Activity activity, RewardVideoVerifyListener listener) {
        if (getType() == AdPlatform.GDT.ordinal()) {
            GdtRewardVideo rewardVideo = (GdtRewardVideo) this;
            rewardVideo.setRewardVideoVerifyListener(listener);
            rewardVideo.showRewardVideoAd(activity);
        } else if (getType() == AdPlatform.CSJ.ordinal()) {
            ByteDanceRewardVideoAd rewardVideoAd = (ByteDanceRewardVideoAd) this;
            rewardVideoAd.setRewardVerifyListener(listener);
            rewardVideoAd.showRewardVideoAd(activity);
        } else if (getType() == AdPlatform.TOP_ON.ordinal()) {
            TopOnRewardVideoAd topOnRewardVideoAd = (TopOnRewardVideoAd) this;
            topOnRewardVideoAd.setRewardVideoVerifyListener(listener);
            topOnRewardVideoAd.show(activity);
        }
    }

    public void destroyAd() {
        if (getType() == AdPlatform.GDT.ordinal()) {
            GdtRewardVideo rewardVideo = (GdtRewardVideo) this;

        } else if (getType() == AdPlatform.CSJ.ordinal()) {
            ByteDanceRewardVideoAd rewardVideoAd = (ByteDanceRewardVideoAd) this;

        }
    }
}
