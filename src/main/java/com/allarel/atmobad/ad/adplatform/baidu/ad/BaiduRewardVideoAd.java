/*
 * Plays a Baidu rewarded video and turns its callbacks into show, reward and close events. show()
 * clears the click flag, builds a RewardVideoAd with a fresh listener and calls show() on it. The
 * listener reports show, first click, close and errors through the AdReportInteraction for the
 * rewarded type. It forwards show, reward and close to a RewardVideoVerifyListener, which must be
 * set through setRewardVideoVerifyListener before those callbacks arrive. The reward is sent on
 * playback completion or, if pass is still false, on close.
 */
package com.allarel.atmobad.ad.adplatform.baidu.ad;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class BaiduRewardVideoAd {

    private static final String TAG = "prisavia-ad." + BaiduRewardVideoAd.class.getSimpleName();

    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    private final int adPlatForm;

    private final AdReportInteraction adReportInteraction;

    private final String posId;

    private final AdFuncId adFuncId;

    /**
     * When null, show, reward and close are not forwarded, and onAdClose skips its close report as
     * well.
     */
    private RewardVideoVerifyListener rewardVideoVerifyListener;

    /**
     * Records that a reward has been sent, so the close handler does not send a second one after
     * playCompletion has run.
     */
    private boolean pass = false;

    public BaiduRewardVideoAd(int adPlatForm, AdFuncId adFuncId, String posId) {
        this.adPlatForm = adPlatForm;
        this.adFuncId = adFuncId;
        this.posId = posId;
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.RewardVideoAd);
    }

    /**
     * A new RewardVideoAd is made for every call, but pass belongs to this instance and is never
     * reset. The click flag is reset on every call.
     */
    public void show(final Activity activity) {
        clickDisRepeated.setClick(false);
        // show() is called right after construction, so loading and display are both left to the
        // SDK object.
        final RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, posId, getRewardVideoListener());
        rewardVideoAd.show();
        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    private RewardVideoAd.RewardVideoAdListener getRewardVideoListener() {
        return new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                adReportInteraction.onAdShow(posId, adFuncId);
                if (rewardVideoVerifyListener != null) {
                    rewardVideoVerifyListener.onAdShow();
                }
                Log.i(TAG, "onADExpose: reward video show success");
            }

            public void onAdClick() {
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void playCompletion() {
                Log.i(TAG, "激励视频播放完成");
                if (rewardVideoVerifyListener != null) {
                    // Locking on the class rather than the instance serialises reward handling
                    // across every BaiduRewardVideoAd, so completion and close cannot both find
                    // pass false.
                    synchronized (BaiduRewardVideoAd.class) {
                        // The arguments are fixed as true, 1 and an empty string; nothing from the
                        // SDK callback is passed on.
                        rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        pass = true;
                    }
                }
            }

            @Override
            public void onAdClose(float playScale) {
                // The play scale is only received; the reward decision depends on pass alone.
                Log.i(TAG, "激励视频关闭");
                if (rewardVideoVerifyListener != null) {
                    synchronized (BaiduRewardVideoAd.class) {
                        // 未收到播放完成回调时，关闭时补发奖励
                        if (!pass) {
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }
                    // The close report sits inside the null check, so it is only sent when a
                    // verify listener is set.
                    adReportInteraction.onAdClose(posId, adFuncId);
                    rewardVideoVerifyListener.onAdClose();
                }
            }

            // Failures are reported but not forwarded to the verify listener.
            public void onAdFailed(String msg) {
                Log.e(TAG, "onAdFailed: msg ==> " + msg);
                adReportInteraction.onAdErr(posId, msg, adFuncId);
            }

            //视频素材下载失败
            @Override
            public void onVideoDownloadFailed() {

            }

            //视频素材下载成功
            @Override
            public void onVideoDownloadSuccess() {
            }
        };
    }

    public void setRewardVideoVerifyListener(RewardVideoVerifyListener rewardVideoVerifyListener) {
        this.rewardVideoVerifyListener = rewardVideoVerifyListener;
    }
}
