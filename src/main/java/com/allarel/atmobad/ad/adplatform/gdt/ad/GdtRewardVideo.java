/*
 * Loads and shows one GDT express rewarded video and turns the SDK callbacks into reports and
 * listener calls. loadRewardVideo must run first: it sets the report interaction and position id
 * that every callback uses, then starts the request. Once the SDK caches the video, the load and
 * cache listeners are told the ad is ready. showRewardVideoAd displays it only while it is unshown
 * and not close to expiry. During playback the pass flag lets the verify listener get at most one
 * reward verdict, from whichever of reward, completion or close comes first.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoLoadSuccessListener;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.video.GlobalVideoAdHolder;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class GdtRewardVideo extends BaseRewardVideo {

    private String TAG = "prisavia-ad.gdt.GdtRewardVideo";
    private final Context applicationContext = AdManager.getInstance().getApplicationContext();
    private ILoadRewardVideoListener iLoadRewardVideoListener;
    private RewardVideoLoadSuccessListener rewardVideoLoadSuccessListener;
    private ExpressRewardVideoAD rewardVideoAD;
    private AdReportInteraction adReportInteraction;
    private RewardVideoVerifyListener rewardVideoVerifyListener;
    /**
     * Set once a verdict has gone to the verify listener and never reset, so one instance gives at
     * most one verdict.
     */
    private boolean pass = false;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final AdFuncId adFuncId;

    public GdtRewardVideo(AdFuncId adFuncId) {
        this.adFuncId = adFuncId;
    }

    public void setILoadRewardVideoListener(ILoadRewardVideoListener iLoadRewardVideoListener) {
        this.iLoadRewardVideoListener = iLoadRewardVideoListener;
    }

    private final ExpressRewardVideoAdListener rewardVideoADListener = new ExpressRewardVideoAdListener() {
        // 广告加载成功
        @Override
        public void onAdLoaded() {
            // Load success is reported here, but listeners learn the ad is ready only in
            // onVideoCached; the logged expiry is divided by 1000 to give seconds.
            adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            Log.i(TAG, "onADLoad: reward video load success,expired time:" + rewardVideoAD.getExpireTimestamp() / 1000 + " s");
        }

        // 视频缓存成功，仅在视频广告下会执行
        @Override
        public void onVideoCached() {
            // Neither listener is null-checked, so both must be set before the video is cached.
            iLoadRewardVideoListener.onLoaded();
            rewardVideoLoadSuccessListener.rewardVideoCached();
            Log.i(TAG, "onVideoCached: reward video cached");
        }

        // 激励视频广告页面展示
        @Override
        public void onShow() {
        }

        @Override
        public void onExpose() {
            // Both holders record this instance as the shown ad; the verify listener is also used
            // here without a null check.
            GlobalVideoAdHolder.getInstance().platformShow(GdtRewardVideo.this);
            RewardVideoAdHolder.getInstance().platformShow(GdtRewardVideo.this);
            adReportInteraction.onAdShow(positionId, adFuncId);
            rewardVideoVerifyListener.onAdShow();
            Log.i(TAG, "onADExpose: reward video show success");
            if(iLoadRewardVideoListener != null){
                iLoadRewardVideoListener.onShow();
            }
        }

        // 激励视频广告被点击
        @Override
        public void onClick() {
            // Only the first click is reported; unlike the feed ad, no listener is told about
            // clicks.
            if(!clickDisRepeated.isClick()){
                adReportInteraction.onAdClick(positionId, adFuncId);
                clickDisRepeated.setClick(true);
            }
        }

        // 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
        @Override
        public void onReward(Map<String, Object> info) {
            Log.i(TAG, "激励视频触发激励");
            if (rewardVideoVerifyListener != null) {
                // The lock is the class object, so reward callbacks of all instances are
                // serialized, while pass itself belongs to each instance.
                synchronized (GdtRewardVideo.class) {
                    if (!pass) {
                        pass = true;
                        rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                    }
                }
            }
        }

        // 激励视频播放完毕
        @Override
        public void onVideoComplete() {
            Log.i(TAG,  "激励视频播放完成");
            if (rewardVideoVerifyListener != null) {
                // onPlayEnd fires on every completion, and completion counts as a reward when no
                // verdict has been given yet.
                synchronized (GdtRewardVideo.class) {
                    rewardVideoVerifyListener.onPlayEnd();
                    if (!pass) {
                        pass = true;
                        rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                    }
                }
            }
        }

        // 激励视频广告被关闭
        @Override
        public void onClose() {
            Log.i(TAG, "激励视频关闭");
            if (rewardVideoVerifyListener != null) {
                synchronized (GdtRewardVideo.class) {
                    // Closing before any reward or completion gives a failed verdict,
                    // onRewardVerify(false, 0, ""). The close report and onAdClose are sent only
                    // when a verify listener is set.
                    if (!pass) {
                        pass = true;
                        rewardVideoVerifyListener.onRewardVerify(false, 0, "");
                    }
                }
                adReportInteraction.onAdClose(positionId,adFuncId);
                rewardVideoVerifyListener.onAdClose();
            }
        }

        // 广告流程出错
        @Override
        public void onError(AdError adError) {
            int errorCode = adError.getErrorCode();
            String errorMsg = String.format(Locale.getDefault(), "请求平台广告 onError, error code: %d, error msg: %s",
                    errorCode, adError.getErrorMsg());
            // The report gets the formatted message, but the load listener receives only the raw
            // SDK message.
            adReportInteraction.onAdErr(positionId, errorMsg, adFuncId);
            Log.i(TAG, "onError: " + errorMsg);

            if(errorCode == 5004 || errorCode == 5005){
            } else if(adError.getErrorMsg().equals("102006")){
            }
            if (iLoadRewardVideoListener != null) {
                iLoadRewardVideoListener.onFail(adError.getErrorMsg());
            }
            if (rewardVideoVerifyListener != null) {
                rewardVideoVerifyListener.onError();
            }

        }
    };
    private String positionId;

    public void loadRewardVideo(String positionId, int adPosition, AdPositionDyV5ReportRequest reportRequestParam) {
        // Each load replaces the SDK ad and the report interaction; the report request is attached
        // only after the load report is sent.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPosition, AdType.RewardVideoAd);
        this.positionId = positionId;
        rewardVideoAD = new ExpressRewardVideoAD(applicationContext, positionId, rewardVideoADListener);
        rewardVideoAD.loadAD();
        adReportInteraction.onAdLoad(positionId, adFuncId);
        adReportInteraction.setReportRequest(reportRequestParam);
    }

    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                Log.i(TAG, "showRewardVideoAd: gdt 激励视频过期时间: " + rewardVideoAD.getExpireTimestamp() + " ms");
                // The ad is shown only if more than one second remains before expiry by
                // elapsedRealtime: with expiry 60000 ms, 58999 shows and 59000 does not. An
                // expired or already shown ad is only logged, and no listener is told.
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - 1000) {
                    rewardVideoAD.showAD(activity);
                } else {
                    Log.e(TAG, "showRewardVideoAd: 激励视频广告已过期，请再次请求广告后进行广告展示！");
                }
            } else {
                Log.e(TAG, "showRewardVideoAd: 此条广告已经展示过，请再次请求广告后进行广告展示！");
            }
        } else {
            Log.d(TAG, "注意当前激励视频不可用");
        }
    }

    @Override
    protected int getType() {
        return AdPlatform.GDT.ordinal();
    }

    public void setRewardVideoLoadSuccessListener(RewardVideoLoadSuccessListener rewardVideoLoadSuccessListener) {
        this.rewardVideoLoadSuccessListener = rewardVideoLoadSuccessListener;
    }

    public void setRewardVideoVerifyListener(RewardVideoVerifyListener rewardVideoVerifyListener) {
        this.rewardVideoVerifyListener = rewardVideoVerifyListener;
    }

}
