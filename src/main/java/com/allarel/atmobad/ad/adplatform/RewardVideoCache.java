/*
 * Starts ByteDance or GDT reward videos and shows each one once its load succeeds. Every call
 * creates a new ad object that only local variables and callbacks refer to, and attaches the
 * caller's load listener. It then registers a success callback that attaches the verify listener
 * and shows the ad in the given activity, and finally starts the load with the caller's timeout.
 * All three methods lock the same mutex for this setup.
 */
package com.allarel.atmobad.ad.adplatform;

import android.app.Activity;
import android.util.Log;

import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtRewardVideo;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;

/**
 * 激励视频缓存
 */
public class RewardVideoCache {
    private String TAG = "prisavia-ad.RewardVideoCache";
    private static RewardVideoCache sInstance = null;
    /**
     * The three methods share this lock, so one request's listener setup and load start never
     * interleave with another's.
     */
    private final Object rewardVideoObjectMutex = new Object();

    private RewardVideoCache() {
        if (mHadPreInit) {
            return;
        }

        mHadPreInit = true;
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RewardVideoCache getInstance() {
        if (sInstance == null) {
            sInstance = new RewardVideoCache();
        }
        return sInstance;
    }

    private boolean mHadPreInit;


    /**
     * Loads a new ByteDance reward video and shows it once cached. The load listener is set before
     * the load, so a failed load reaches it too; the verify listener is set inside the success
     * callback.
     */
    public void getByteDanceRewardVideoAd(String androidManifestPositionId, AdFuncId funcId, Activity activity, RewardVideoVerifyListener verifyListener, int timeoutSec, ILoadRewardVideoListener loadRewardVideoListener, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
        synchronized (rewardVideoObjectMutex) {
            ByteDanceRewardVideoAd byteDanceRewardVideoAd = new ByteDanceRewardVideoAd(funcId);
            byteDanceRewardVideoAd.setILoadRewardVideoListener(loadRewardVideoListener);
            byteDanceRewardVideoAd.setRewardVideoLoadSuccessListener(() -> {
                Log.i(TAG, String.format("广告平台:%s 激励视频位置:%s 成功", AdPlatform.CSJ.name(), funcId.name()));
                byteDanceRewardVideoAd.setRewardVerifyListener(verifyListener);
                byteDanceRewardVideoAd.showRewardVideoAd(activity);

            });
            // The fixed arguments are passed unchanged; only the position id, timeout and report
            // request come from the caller.
            byteDanceRewardVideoAd.loadRewardVideoAd(androidManifestPositionId, "", 1, "", timeoutSec, adPositionDyV5ReportRequest);

        }
    }

    /**
     * Like the overload above, but also reports installs, and it attaches the other listeners
     * before showing.
     */
    public void getByteDanceRewardVideoAd(String androidManifestPositionId, AdFuncId funcId, Activity activity, RewardVideoVerifyListener verifyListener,
                                          RewardVideoDownloadListener rewardVideoDownloadListener, int timeoutSec, ILoadRewardVideoListener loadRewardVideoListener, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
        synchronized (rewardVideoObjectMutex) {
            ByteDanceRewardVideoAd byteDanceRewardVideoAd = new ByteDanceRewardVideoAd(funcId);
            byteDanceRewardVideoAd.setILoadRewardVideoListener(loadRewardVideoListener);
            byteDanceRewardVideoAd.setRewardVideoLoadSuccessListener(() -> {
                Log.i(TAG, String.format("广告平台:%s 激励视频位置:%s 成功", AdPlatform.CSJ.name(), funcId.name()));
                byteDanceRewardVideoAd.setRewardVerifyListener(verifyListener);
                byteDanceRewardVideoAd.setRewardVideoDownloadListener(rewardVideoDownloadListener);
                byteDanceRewardVideoAd.showRewardVideoAd(activity);

            });
            // The download listener is set in the success callback, after the load has finished
            // and before the ad is shown.
            byteDanceRewardVideoAd.loadRewardVideoAd(androidManifestPositionId, "", 1, "", timeoutSec, adPositionDyV5ReportRequest);
        }
    }

    /**
     * GDT version: the load listener is set before the load, and the verify listener before
     * showing.
     */
    public void getGdtRewardVideoAd(String androidManifestPositionId, AdFuncId funcId, Activity activity, RewardVideoVerifyListener verifyListener, int timeoutSec, ILoadRewardVideoListener loadRewardVideoListener, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
        synchronized (rewardVideoObjectMutex) {
            GdtRewardVideo byteDanceRewardVideoAd = new GdtRewardVideo(funcId);
            byteDanceRewardVideoAd.setILoadRewardVideoListener(loadRewardVideoListener);
            byteDanceRewardVideoAd.setRewardVideoLoadSuccessListener(() -> {
                Log.i(TAG, String.format("广告平台:%s  激励视频位置:%s 成功", AdPlatform.GDT.name(), funcId.name()));
                byteDanceRewardVideoAd.setRewardVideoVerifyListener(verifyListener);
                byteDanceRewardVideoAd.showRewardVideoAd(activity);
            });
            // GDT's load call takes only the position id, the timeout and the report request.
            byteDanceRewardVideoAd.loadRewardVideo(androidManifestPositionId, timeoutSec, adPositionDyV5ReportRequest);
        }
    }
}
