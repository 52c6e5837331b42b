/*
 * Wraps a TopOn rewarded video. load creates the ATRewardVideoAd with its listener and reports the
 * load, and show plays it in a given activity. Callbacks feed the report interaction, the load
 * listener and the verify listener. Reward verification is sent at most once per instance, by
 * whichever of onReward or onRewardedVideoAdClosed runs first, guarded by the pass flag under a
 * class lock. Firm and placement ids are recorded first-wins from the end, fail, close, click and
 * reward callbacks. show needs load to have run, since it plays the ad created there.
 */
package com.allarel.atmobad.ad.adplatform.topon.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

public class TopOnRewardVideoAd extends BaseRewardVideo {

    private static final String TAG = "prisavia-ad." + TopOnRewardVideoAd.class.getSimpleName();
    private final int adPlatForm;
    private final AdFuncId adFuncId;
    private final String posId;
    private final AdReportInteraction adReportInteraction;
    private ILoadRewardVideoListener iLoadRewardVideoListener;
    private RewardVideoVerifyListener rewardVideoVerifyListener;
    private ATRewardVideoAd atRewardVideoAd;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * Set to true once verification is sent. Nothing in this class resets it, so the instance
     * verifies at most once.
     */
    private boolean pass = false;
    private int networkFirmId = -1;
    private String realPositionId = "";

    public TopOnRewardVideoAd(int adPlatForm, AdFuncId adFuncId, String posId, AdPositionDyV5ReportRequest request) {
        this.adPlatForm = adPlatForm;
        this.adFuncId = adFuncId;
        this.posId = posId;
        // Picks the reward-video report interaction for the platform and attaches the request to
        // it.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.RewardVideoAd);
        adReportInteraction.setReportRequest(request);
    }

    public void setILoadRewardVideoListener(ILoadRewardVideoListener iLoadRewardVideoListener) {
        this.iLoadRewardVideoListener = iLoadRewardVideoListener;
    }

    public void load(Activity activity) {
        atRewardVideoAd = new ATRewardVideoAd(activity, posId);
        // The listener is attached before load() so that the load callbacks reach it.
        atRewardVideoAd.setAdListener(getAtRewardVideoListener(activity));
        atRewardVideoAd.load();

        adReportInteraction.onAdLoad(posId, adFuncId);
    }

    public void show(Activity activity) {
        // Plays the ad object created by load.
        atRewardVideoAd.show(activity);
    }


    private ATRewardVideoListener getAtRewardVideoListener(Activity activity) {
        return new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

                iLoadRewardVideoListener.onLoaded();

                adReportInteraction.onAdLoadSuccess(posId, adFuncId);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                String msg = adError.getFullErrorInfo();
                Log.e(TAG, "onAdFailed: msg ==> " + msg);
                // The report gets a prefixed message, while the listener receives the raw error
                // info.
                adReportInteraction.onAdErr(posId, "激励视频加载错误, msg ==> " + msg, adFuncId);
                if (null != iLoadRewardVideoListener) {
                    iLoadRewardVideoListener.onFail(msg);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // The show is reported before the verify listener is told. The firm id here is
                // read only for the log line; this callback does not call setNetworkFirmId, so
                // realPositionId may still be empty.
                adReportInteraction.onAdShow(posId, adFuncId);
                rewardVideoVerifyListener.onAdShow();
                int firmId = atAdInfo == null ? 0 : atAdInfo.getNetworkFirmId();
                // The holder is given this wrapper, not the library ad.
                RewardVideoAdHolder.getInstance().platformShow(TopOnRewardVideoAd.this);

                Log.i(TAG, "onRewardedVideoAdPlayStart: TopOn reward ad showing, platform ==> " + TopOnAdPlatform.getName(firmId) + ", positionId ==> " + realPositionId);

                if (iLoadRewardVideoListener != null) {
                    iLoadRewardVideoListener.onShow();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                Log.i(TAG, "激励视频关闭");

                // The close report and onAdClose happen only when a verify listener is set.
                // Closing before any reward still verifies with success if onReward has not
                // already done so.
                if (null != rewardVideoVerifyListener) {
                    // The lock is the class object, shared by all instances, which makes checking
                    // and setting pass atomic with respect to onReward.
                    synchronized (TopOnRewardVideoAd.class) {
                        if (!pass) {
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }

                    adReportInteraction.onAdClose(posId, adFuncId);
                    rewardVideoVerifyListener.onAdClose();
                }
            }


            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                // Only the first click is reported.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                setNetworkFirmId(atAdInfo);
                Log.i(TAG, "激励视频播放完成");

                if (null != rewardVideoVerifyListener) {
                    synchronized (TopOnRewardVideoAd.class) {
                        // Verifies only if pass is not set yet and sets pass, so a later close
                        // skips its own verify call.
                        if (!pass) {
                            pass = true;
                            rewardVideoVerifyListener.onRewardVerify(true, 1, "");
                        }
                    }
                }
            }
        };
    }

    public void setRewardVideoVerifyListener(RewardVideoVerifyListener rewardVideoVerifyListener) {
        this.rewardVideoVerifyListener = rewardVideoVerifyListener;
    }

    /**
     * First value wins: the firm id is taken only while it is -1 and the incoming value is
     * non-zero, and the placement id only while it is empty. A null info changes nothing.
     */
    private void setNetworkFirmId(ATAdInfo atAdInfo) {
        int firmId = atAdInfo == null ? 0 : atAdInfo.getNetworkFirmId();
        String positionId = atAdInfo == null ? "" : atAdInfo.getNetworkPlacementId();
        if (networkFirmId == -1 && firmId != 0) {
            networkFirmId = firmId;
            adReportInteraction.setRealPlatform(TopOnAdPlatform.get(networkFirmId).getEventPlatform());
        }

        if (TextUtils.isEmpty(realPositionId) && !TextUtils.isEmpty(positionId)) {
            realPositionId = positionId;
            adReportInteraction.setRealPositionId(positionId);
        }
    }

    /**
     * Identifies this wrapper as TopOn to the base class by the enum ordinal.
     */
    @Override
    protected int getType() {
        return AdPlatform.TOP_ON.ordinal();
    }
}
