/*
 * Loads a DoNews rewarded video as soon as the object is built and plays it once the video is
 * cached, passing the SDK's callbacks on to a reporting object and two listeners. The constructor
 * gets the reporting object for this user and ad type, records the load attempt and sets the
 * report request before loading starts. Load results (cached or error) go to the
 * ILoadRewardVideoListener, and playback events (show, close, completion) go to the
 * RewardVideoVerifyListener. Clicks are reported only once, and the reward is granted only once,
 * on completion.
 */
package com.allarel.atmobad.ad.adplatform.donews.ad;

import android.app.Activity;
import android.util.Log;

import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

public class DoNewsRewardVideoAd {
    private final Activity activity;
    private String TAG = "prisavia-ad.DoNewsRewardVideoAd";
    private String positionId;
    private ILoadRewardVideoListener iLoadRewardVideoListener;
    private final RewardVideoVerifyListener rewardVideoVerifyListener;
    private final AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;
    /**
     * Set once the reward has been granted, so a repeated completion callback cannot grant it a
     * second time.
     */
    private boolean pass = false;
    /**
     * Records whether a click has already been reported for this ad instance.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    public DoNewsRewardVideoAd(String positionId, Activity activity, RewardVideoVerifyListener rewardVideoVerifyListener, int userId, AdPositionDyV5ReportRequest request, AdFuncId adFuncId) {
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(userId, AdType.RewardVideoAd);
        this.activity = activity;
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        this.rewardVideoVerifyListener = rewardVideoVerifyListener;
        adReportInteraction.onAdLoad(positionId, adFuncId);
        adReportInteraction.setReportRequest(request);
        // Loading starts inside the constructor, so a load listener passed to the setter
        // afterwards only receives results that arrive after it is set.
        loadRewardVideo();
    }

    public void setILoadRewardVideoListener(ILoadRewardVideoListener iLoadRewardVideoListener) {
        this.iLoadRewardVideoListener = iLoadRewardVideoListener;
    }

    private void loadRewardVideo() {
        DoNewsAdNative doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        Log.i(TAG, "激励视频加载广告码位id" + positionId);
        // This only preloads the ad; showing it waits until onVideoCached.
        doNewsAdNative.preLoadRewardAd(activity, new DoNewsAD.Builder().setPositionid(positionId).build(), new DoNewsAdNative.RewardVideoAdCacheListener() {

            @Override
            public void onAdShow() {
                Log.i(TAG, "激励视频展示");
                // Show events are reported only when a verify listener exists.
                if (rewardVideoVerifyListener != null){
                    rewardVideoVerifyListener.onAdShow();
                    adReportInteraction.onAdShow(positionId, adFuncId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // Only the first click is reported; later clicks leave the flag set and are
                // ignored.
                if (!clickDisRepeated.isClick()){
                    Log.i(TAG, "激励视频被点击");
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onAdClose() {

                Log.i(TAG, "激励视频关闭");
                if (rewardVideoVerifyListener != null){
                    adReportInteraction.onAdClose(positionId, adFuncId);
                    rewardVideoVerifyListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {

                Log.i(TAG, "激励视频播放完成");
                if (rewardVideoVerifyListener != null){
                    // The lock is the class object, which every instance shares, so checking and
                    // setting pass happen as one step; onPlayEnd fires on every completion, but
                    // onRewardVerify(true, 1, "") fires only the first time.
                    synchronized (DoNewsRewardVideoAd.class) {
                        rewardVideoVerifyListener.onPlayEnd();
                        if (!pass) {
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }
                }
            }

            // The SDK's own verification result is ignored, because the reward is granted on video
            // completion instead.
            @Override
            public void onRewardVerify(boolean verify) {

            }


            @Override
            public void onError(int code, String msg) {
                Log.i(TAG, "激励视频错误：" + msg+"直接加载原生广告平台广告");
                // The error is reported first, then the load listener's onFail lets the caller try
                // another ad source, as the log message states.
                adReportInteraction.onAdErr(positionId, msg, adFuncId);
                if (iLoadRewardVideoListener != null){
                    iLoadRewardVideoListener.onFail(msg);
                }
            }

            @Override
            public void onADLoad() {
                Log.i(TAG, "onADLoad");
            }

            @Override
            public void onVideoCached() {
                Log.i(TAG, "videoCached begin to show video");
                // The load succeeded, so the caller is told and the success is reported before the
                // same native instance shows the cached ad.
                iLoadRewardVideoListener.onLoaded();
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                doNewsAdNative.showRewardAd();
            }
        });

    }

}
