/*
 * Loads a Kaijia reward video when constructed and plays it as soon as its material is cached,
 * reporting each stage and relaying show, play end, reward and close to a
 * RewardVideoVerifyListener. Load outcomes go to a separate ILoadRewardVideoListener set after
 * construction. The pass flag, guarded by the class lock, keeps onRewardVerify to at most one call
 * per instance, whether play completes first or the ad is closed first.
 */
package com.allarel.atmobad.ad.adplatform.kj.ad;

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
import com.kaijia.adsdk.Interface.RewardVideoADListener;
import com.kaijia.adsdk.Tools.KjRewardVideoAD;

public class KjRewardVideoAd {
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final KjRewardVideoAD kjRewardVideoAD;
    private String TAG = "prisavia-ad.KjRewardVideoAd";
    private ILoadRewardVideoListener iLoadRewardVideoListener;
    private final AdReportInteraction adReportInteraction;
    /**
     * Turns true the first time onRewardVerify is sent and is never reset.
     */
    private boolean pass = false;
    private String positionId;
    private final AdFuncId adFuncId;

    public KjRewardVideoAd(String positionId, RewardVideoVerifyListener rewardVideoVerifyListener, Activity activity
            , int adPlatForm, AdPositionDyV5ReportRequest reportAdRequest, AdFuncId adFuncId) {
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.RewardVideoAd);
        // Set before the first report so every event of this ad carries this request.
        adReportInteraction.setReportRequest(reportAdRequest);
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        kjRewardVideoAD = new KjRewardVideoAD(activity, positionId, new RewardVideoADListener() {
            @Override
            public void videoAdFailed(String s) {
                Log.i(TAG, "激励视频错误：" + s + "直接加载原生广告平台广告");
                // Failures go to the report and to onFail only; the verify listener gets no
                // callback for them.
                adReportInteraction.onAdErr(positionId, s, adFuncId);
                if (iLoadRewardVideoListener != null) {
                    iLoadRewardVideoListener.onFail(s);
                }
            }

            @Override
            public void videoLoadSuccess() {
                Log.i(TAG, "videoLoadSuccess");

            }

            @Override
            public void videoCached() {
                //视频素材缓存成功,可在此回调后进行广告展示

                Log.i(TAG, "videoCached begin to show video");
                // The loaded signal and the load-success report come only here, after caching, not
                // from videoLoadSuccess.
                if (iLoadRewardVideoListener != null) {
                    iLoadRewardVideoListener.onLoaded();
                }
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                // Playback starts at once, without any further call from the caller.
                kjRewardVideoAD.show();
            }

            @Override
            public void videoADShow() {
                Log.i(TAG, "激励视频展示");
                // Without a verify listener the show is not reported either.
                if (rewardVideoVerifyListener != null) {
                    rewardVideoVerifyListener.onAdShow();
                    adReportInteraction.onAdShow(positionId, adFuncId);
                }
            }

            @Override
            public void videoPlayComplete() {
                Log.i(TAG, "激励视频播放完成");
                if (rewardVideoVerifyListener != null) {
                    // The lock is the class object, shared by all instances, so pass is checked
                    // and set as one step against a close on another thread.
                    synchronized (KjRewardVideoAd.class){
                        rewardVideoVerifyListener.onPlayEnd();
                        // Sent right after onPlayEnd() unless close already did. Setting pass keeps
                        // close from sending it a second time.
                        if (!pass) {
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }
                }
            }

            @Override
            public void videoAdClose() {
                Log.i(TAG, "激励视频关闭");
                if (rewardVideoVerifyListener != null) {
                    synchronized (KjRewardVideoAd.class){
                        // Closing before play completes still sends onRewardVerify(true, 1, "")
                        // from here. For example, close first sends the reward, and a later
                        // completion only calls onPlayEnd.
                        if (!pass){
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }
                    // Without a verify listener the close is not reported either.
                    adReportInteraction.onAdClose(positionId, adFuncId);
                    rewardVideoVerifyListener.onAdClose();
                }
            }

            @Override
            public void videoADClick() {
                if (!clickDisRepeated.isClick()) {
                    Log.i(TAG, "激励视频被点击");
                    adReportInteraction.onAdClick(positionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }
        });
        // The load is reported before it is started.
        adReportInteraction.onAdLoad(positionId, adFuncId);
        kjRewardVideoAD.load();
    }

    /**
     * Loading has already begun in the constructor, so a listener set late misses any callbacks
     * that came before it.
     */
    public void setILoadRewardVideoListener(ILoadRewardVideoListener recordListener) {
        this.iLoadRewardVideoListener = recordListener;
    }
}
