/*
 * Loads and shows a ByteDance rewarded video as a BaseRewardVideo. loadRewardVideoAd creates a
 * report interaction, builds a portrait slot and sends the request. onRewardVideoAdLoad stores the
 * ad and attaches the interaction and download listeners, onRewardVideoCached signals readiness,
 * and showRewardVideoAd can then present it. Interaction events feed the report interaction, the
 * show holders and the optional listeners. The pass flag makes the reward grant fire at most once
 * per instance, whether it comes from SDK verification or from closing the ad.
 */
package com.allarel.atmobad.ad.adplatform.bytedance.ad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoDownloadListener;
import com.allarel.atmobad.ad.adplatform.RewardVideoLoadSuccessListener;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.common.SceneIdAd;
import com.allarel.atmobad.ad.manager.video.GlobalVideoAdHolder;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

import java.util.UUID;

public class ByteDanceRewardVideoAd extends BaseRewardVideo {

  private String TAG = "prisavia-ad.ByteDanceRewardVideoAd";
  private final TTAdNative ttAdNative;
  private TTRewardVideoAd ttRewardVideoAd;
  private RewardVideoVerifyListener rewardVerifyListener;
  private RewardVideoDownloadListener rewardVideoDownloadListener;
  private RewardVideoLoadSuccessListener rewardVideoLoadSuccessListener;
  private ILoadRewardVideoListener iLoadRewardVideoListener;
  private String positionId;
  /**
   * Set once the reward has been granted and never reset, so each instance grants at most one
   * reward.
   */
  private boolean pass = false;

  private AdFuncId adFuncId;
  /**
   * Assigned on each load rather than in the constructor; every callback that reports through it
   * comes from a load.
   */
  private AdReportInteraction adReportInteraction;

  public ByteDanceRewardVideoAd(AdFuncId adFuncId) {
    ttAdNative = AdManager.getInstance().getByteDanceAd().getTtAdNative();
    this.adFuncId = adFuncId;
  }

  public void setRewardVideoLoadSuccessListener(
      RewardVideoLoadSuccessListener rewardVideoLoadSuccessListener) {
    this.rewardVideoLoadSuccessListener = rewardVideoLoadSuccessListener;
  }

  public void setILoadRewardVideoListener(ILoadRewardVideoListener loadRewardVideoListener) {
    this.iLoadRewardVideoListener = loadRewardVideoListener;
  }

  public void setRewardVerifyListener(RewardVideoVerifyListener rewardVerifyListener) {
    this.rewardVerifyListener = rewardVerifyListener;
  }

  public void setRewardVideoDownloadListener(
      RewardVideoDownloadListener rewardVideoDownloadListener) {
    this.rewardVideoDownloadListener = rewardVideoDownloadListener;
  }

  public void loadRewardVideoAd(String positionId, String rewardName, int rewardAmount,
      String userId, int reportId,AdPositionDyV5ReportRequest adPositionDyV5ReportRequest) {
    // A null userId becomes an empty string before it goes into the slot.
    if (userId == null) {
      userId = "";
    }

    adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(reportId,
        AdType.RewardVideoAd);

    this.positionId = positionId;

    // Both the image and express sizes are fixed at 1080x1920 to match the portrait orientation.
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(positionId)
        .setSupportDeepLink(true)
        .setRewardName(rewardName)
        .setRewardAmount(rewardAmount)
        .setImageAcceptedSize(1080, 1920)
        .setExpressViewAcceptedSize(1080f, 1920f)
        .setUserID(userId)
        .setMediaExtra("media_extra")
        // 1: vertical orientation
        .setOrientation(1)
        .build();

    // rewardVideoAdListener is a single field, so every load on this instance shares the same
    // callbacks and state.
    ttAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);

    adReportInteraction.onAdLoad(positionId,adFuncId);

    adReportInteraction.setReportRequest(adPositionDyV5ReportRequest);

  }

  public void showRewardVideoAd(Activity activity) {
    // Before the ad has loaded this only logs, and the caller gets no failure callback.
    if (ttRewardVideoAd != null) {
      ttRewardVideoAd.showRewardVideoAd(activity);
    } else {
      Log.d(TAG, "注意当前激励视频不可用");
    }
  }

  private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

  /**
   * 视频广告交互监听
   **/
  private final TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

    @Override
    public void onAdShow() {
      Log.e(TAG, "rewardVideoAd show");

      // Showing is reported only when a verify listener is set; the holders and
      // iLoadRewardVideoListener are notified either way.
      if (rewardVerifyListener != null) {
        rewardVerifyListener.onAdShow();
        adReportInteraction.onAdShow(positionId,adFuncId);
      }

      GlobalVideoAdHolder.getInstance().platformShow(ByteDanceRewardVideoAd.this);
      RewardVideoAdHolder.getInstance().platformShow(ByteDanceRewardVideoAd.this);
      // SceneIdAd is told about the show only if GlobalVideoAdHolder has a UUID registered for
      // this instance.
      UUID uuid = GlobalVideoAdHolder.getInstance().getUUIDByView(ByteDanceRewardVideoAd.this);
      if (uuid != null) {
        SceneIdAd.getInstance().platformShow(uuid);
      }

      if (iLoadRewardVideoListener != null){
        iLoadRewardVideoListener.onShow();
      }
    }

    @Override
    public void onAdVideoBarClick() {
      // The bar click is reported once per instance; clickDisRepeated is never cleared here.
      if (!clickDisRepeated.isClick()){
        Log.e(TAG, "onAdVideoBarClick");
        adReportInteraction.onAdClick(positionId,adFuncId);
        clickDisRepeated.setClick(true);
      }
    }

    @Override
    public void onAdClose() {
      Log.e(TAG, "onAdClose");

      // Closing grants the reward if it was not granted already, so a close counts as a reward
      // even without SDK verification.
      if (rewardVerifyListener != null) {
        // The lock is class-wide and shared by all instances, while pass belongs to this instance;
        // checking and setting it together stops a second grant.
        synchronized (ByteDanceRewardVideoAd.class) {
          if (!pass) {
            pass = true;
            rewardVerifyListener.onRewardVerify(true, 1, "");
          }
        }

        rewardVerifyListener.onAdClose();
        adReportInteraction.onAdClose(positionId,adFuncId);
      }
    }

    @Override
    public void onVideoComplete() {
      Log.e(TAG, "激励视频播放完成");

      if (rewardVerifyListener != null) {
        rewardVerifyListener.onPlayEnd();
      }
    }

    @Override
    public void onVideoError() {
      // A playback error is reported and sent to the load listener, but not to
      // rewardVerifyListener.
      adReportInteraction.onAdErr(positionId,"激励视频加载错误",adFuncId);
      if (iLoadRewardVideoListener != null){
        iLoadRewardVideoListener.onFail("激励视频加载错误");
      }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
      // A verified reward always reaches the listener as amount 1 with an empty name; the SDK's
      // amount and name are only logged.
      if (rewardVerify) {
        Log.e(TAG, "onRewardVerify: csj rewardVideo verify");
        if (rewardVerifyListener != null) {
          synchronized (ByteDanceRewardVideoAd.class) {
            if (!pass) {
              pass = true;
              rewardVerifyListener.onRewardVerify(true, 1, "");
            }
          }
        }
      }

      Log.e(TAG, String.format("onRewardVerify:rewardVerify:%s rewardAmount:%d rewardName:%s  code:%d  msg:%s", rewardVerify,rewardAmount,rewardName,errorCode,errorMsg));
    }

    @Override
    public void onSkippedVideo() {
      // A skip is only reported; it neither grants nor blocks the reward.
      adReportInteraction.onAdSkip(positionId,adFuncId);
    }
  };

  /**
   * 视频广告加载监听
   **/
  private final TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {

    @Override
    public void onError(int i, String s) {
      // The report gets the formatted message with code and position, while
      // iLoadRewardVideoListener gets only the SDK text.
      String errorMsg =String.format("激励视频请求平台加载过程中发错错误，代号:%s 错误代码位：%s 错误详情:%s ",i,positionId,s);
      adReportInteraction.onAdErr(positionId,errorMsg,adFuncId);
      Log.e(TAG, errorMsg);
      if (iLoadRewardVideoListener != null) {
        iLoadRewardVideoListener.onFail(s);
      }

      if (rewardVerifyListener != null) {
        rewardVerifyListener.onError();
      }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
      // A newer load replaces the stored ad and attaches the same interaction listener to it.
      ttRewardVideoAd = ad;
      ttRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
      ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {

        }

        @Override
        public void onInstalled(String s, String s1) {
          // Of the download events, only a finished install is forwarded.
          if (rewardVideoDownloadListener != null) {
            rewardVideoDownloadListener.onInstalled(s, s1);
          }
        }
      });
      Log.e(TAG, "onRewardVideoAdLoad: 视频广告素材加载到，如title,视频url等，不包括视频文件");
    }

    @Override
    public void onRewardVideoCached() {
      Log.e(TAG, "onRewardVideoCached:  " +
          " ，开始展示激励视频");
      // Readiness is signalled at caching, because onRewardVideoAdLoad delivers only the ad
      // material, not the video file.
      iLoadRewardVideoListener.onLoaded();
      rewardVideoLoadSuccessListener.rewardVideoCached();

      adReportInteraction.onAdLoadSuccess(positionId,adFuncId);
    }
  };

  @Override
  protected int getType() {
    // The CSJ ordinal is the platform id, the same value the express ad passes to onShow.
    return AdPlatform.CSJ.ordinal();
  }
}
