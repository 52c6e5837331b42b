/*
 * Base for reward-video dispatchers: subclasses receive a function id, an activity and listeners
 * through loadRewardVideo, record them with initBase, and reach the shared RewardVideoCache
 * singleton through mRewardVideoCache.
 */
package com.allarel.atmobad.ad.manager.video;

import android.app.Activity;

import com.allarel.atmobad.ad.adplatform.RewardVideoCache;
import com.allarel.atmobad.ad.adplatform.RewardVideoDownloadListener;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;

public abstract class AbsRewardVideoAdDispatch {

    AdFuncId adFuncId;
    Activity targetActivity;
    RewardVideoVerifyListener rewardVerifyListener;
    RewardVideoDownloadListener rewardVideoDownloadListener;
    protected RewardVideoCache mRewardVideoCache = RewardVideoCache.getInstance();

    /**
     * Records the request context on the instance. The download listener is not set here, so a
     * subclass assigns rewardVideoDownloadListener itself when it needs one.
     */
    protected void initBase(AdFuncId adFuncId, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener) {
        this.adFuncId = adFuncId;
        this.targetActivity = targetActivity;
        this.rewardVerifyListener = rewardVerifyListener;
    }

    public abstract void loadRewardVideo(AdFuncId adFuncId, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener, RewardVideoDownloadListener rewardVideoDownloadListener);
    public abstract void loadRewardVideo(AdFuncId adFuncId, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener, RewardVideoDownloadListener... rewardVideoDownloadListeners);

}
