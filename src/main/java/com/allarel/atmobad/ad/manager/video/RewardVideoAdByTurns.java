/*
 * Loads one reward video by walking the ad entries of a server position config in order, one
 * platform per entry, until one of them loads. loadRewardVideo records the context with initBase,
 * requests the config through PolicyManagerV5 and hands it to initAd at entry 0. Each attempt gets
 * a load listener whose onFail calls initAd again with the next index. GDT and CSJ entries go
 * through the shared RewardVideoCache, while KJ, DoNews and TopOn objects are created here. The
 * verify listener hears noPosition when the request fails or no entry remains.
 */
package com.allarel.atmobad.ad.manager.video;

import android.app.Activity;
import android.util.Log;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.RewardVideoDownloadListener;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.adplatform.donews.ad.DoNewsRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.kj.ad.KjRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnRewardVideoAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Description: 按照广告平台顺序轮询，获取广告
 */
public class RewardVideoAdByTurns extends AbsRewardVideoAdDispatch {
    private String TAG = "prisavia-ad.RewardVideoAdByTurns";

    /**
     * Subscription to the config request, kept so destroy() can dispose it; every loadRewardVideo
     * call replaces it.
     */
    private Disposable subscribe;

    @Override
    public void loadRewardVideo(AdFuncId adFuncId, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener, RewardVideoDownloadListener rewardVideoDownloadListener) {
        // A single listener is wrapped as a one-element array; a null listener becomes {null},
        // which the CSJ branch treats the same as no listener.
        loadRewardVideo(adFuncId,targetActivity,rewardVerifyListener, new RewardVideoDownloadListener[]{rewardVideoDownloadListener});
    }



    @Override
    public void loadRewardVideo(AdFuncId adFuncId, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener, RewardVideoDownloadListener... rewardVideoDownloadListeners) {
        initBase(adFuncId, targetActivity, rewardVerifyListener);
        // Config errors skip the fallback chain and go straight to noPosition; the completion
        // callback does nothing.
        subscribe = PolicyManagerV5.getInstance().getPosition(adFuncId.ordinal(), 0).compose(RxTransformerHelper.observableIO2Main())
                .subscribe(data -> initAd(data, targetActivity, rewardVerifyListener, 0,rewardVideoDownloadListeners),
                        throwable -> {
                            if (rewardVerifyListener != null) {
                                rewardVerifyListener.noPosition();
                            }
                        }, () -> {
                        });



    }


    /**
     * This method itself only reports noPosition; the platform objects receive
     * rewardVerifyListener directly for any other outcome.
     */
    private void initAd(AdPositionDyV5Response data, Activity targetActivity, RewardVideoVerifyListener rewardVerifyListener, int position, RewardVideoDownloadListener... rewardVideoDownloadListeners) {
        List<AdPositionDyV5Response.Ad> ads = data.getAds();
        if (ads != null && !ads.isEmpty()) {
            // This ends the fall-through chain. When every entry has failed, rewardVerifyListener
            // is told there is no position.
            if (position >= ads.size()) {
                if (rewardVerifyListener != null) {
                    rewardVerifyListener.noPosition();
                }
                return;
            }
            ILoadRewardVideoListener loadAdDataListener = new ILoadRewardVideoListener(
            ) {
                @Override
                public void onLoaded() {


                }

                @Override
                public void onFail(String errorMsg) {
                    // Advances the chain: with 2 entries, a failure at index 1 calls initAd with
                    // 2, and the bound check at the top reports noPosition.
                    initAd(data, targetActivity, rewardVerifyListener, position + 1, rewardVideoDownloadListeners);
                }

                @Override
                public void onShow() {

                }
            };
            AdPositionDyV5Response.Ad ad = ads.get(position);
            int oldPlatformId = ad.getAdPlatformId();
            String positionId = ad.getPositionId();
            Integer funcId = ad.getAdFuncId();
            // Ids of 100 or more are mapped down by 100 before matching platform ordinals, e.g.
            // 103 behaves as 3; the raw id still goes to the platform call and the report request.
            int platformId = oldPlatformId;
            if (oldPlatformId >= 100) {
                platformId = oldPlatformId - 100;
            }
            AdPositionDyV5ReportRequest adPositionDyV5ReportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                    .withAdFuncId(funcId)
                    .withSceneId(data.getSceneId())
                    .withGroupId(data.getGroupId())
                    .withAdPlatformId(ad.getAdPlatformId())
                    .build();
            if (platformId == AdPlatform.GDT.ordinal()) {
                mRewardVideoCache.getGdtRewardVideoAd(positionId, AdFuncId.get(funcId), targetActivity, rewardVerifyListener, oldPlatformId, loadAdDataListener, adPositionDyV5ReportRequest);

            } else if (platformId == AdPlatform.CSJ.ordinal()) {
                // Only the first varargs listener is used; it is stored in the inherited
                // rewardVideoDownloadListener field, which is what the following call passes on.
                if (rewardVideoDownloadListeners==null||rewardVideoDownloadListeners.length==0||rewardVideoDownloadListeners[0]==null){
                    mRewardVideoCache.getByteDanceRewardVideoAd(positionId, AdFuncId.get(funcId), targetActivity, rewardVerifyListener, oldPlatformId, loadAdDataListener, adPositionDyV5ReportRequest);
                    Log.e(TAG,"加载csj激励视频没有下载监听");
                }else {
                    this.rewardVideoDownloadListener= rewardVideoDownloadListeners[0];
                    mRewardVideoCache.getByteDanceRewardVideoAd(positionId, AdFuncId.get(funcId), targetActivity, rewardVerifyListener,rewardVideoDownloadListener, oldPlatformId, loadAdDataListener, adPositionDyV5ReportRequest);
                    Log.e(TAG,"加载csj激励视频有下载监听");
                }
            } else if (platformId == AdPlatform.KJ.ordinal()) {
                KjRewardVideoAd rewardVideoAd = new KjRewardVideoAd(positionId, rewardVerifyListener, targetActivity, oldPlatformId, adPositionDyV5ReportRequest, AdFuncId.get(funcId));
                rewardVideoAd.setILoadRewardVideoListener(loadAdDataListener);
            } else if (platformId == AdPlatform.DO_NEWS.ordinal()) {
                DoNewsRewardVideoAd doNewsRewardVideoAd = new DoNewsRewardVideoAd(positionId, targetActivity, rewardVerifyListener, oldPlatformId, adPositionDyV5ReportRequest, AdFuncId.get(funcId));
                doNewsRewardVideoAd.setILoadRewardVideoListener(loadAdDataListener);
                Log.e(TAG,"加载doNews激励视频");
            } else if (platformId == AdPlatform.TOP_ON.ordinal()) {
                // Both listeners are attached before load is called, so a failure during load can
                // reach the fallback chain.
                TopOnRewardVideoAd topOnRewardVideoAd = new TopOnRewardVideoAd(oldPlatformId, AdFuncId.get(funcId), positionId, adPositionDyV5ReportRequest);
                topOnRewardVideoAd.setILoadRewardVideoListener(loadAdDataListener);
                topOnRewardVideoAd.setRewardVideoVerifyListener(rewardVerifyListener);
                topOnRewardVideoAd.load(targetActivity);

            } else {

                // An unknown platform is skipped in favour of the next entry. When it is the last
                // entry, the chain ends with noPosition().
                if (position != ads.size() - 1) {
                    initAd(data, targetActivity, rewardVerifyListener, position + 1, rewardVideoDownloadListeners);
                } else if (rewardVerifyListener != null) {
                    rewardVerifyListener.noPosition();
                }
                Log.e(TAG, "loadAd: bad platform " + platformId);

            }
        } else {
            // An empty or null ads list is logged and reported as noPosition().
            Log.e(TAG, "onFailed: data.getAds() Failed");
            if (rewardVerifyListener != null) {
                rewardVerifyListener.noPosition();
            }
        }
    }

    /**
     * Disposes only the config request; platform objects already created, and their listeners, are
     * not touched.
     */
    public void destroy() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
