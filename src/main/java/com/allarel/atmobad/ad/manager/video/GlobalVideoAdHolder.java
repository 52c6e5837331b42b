/*
 * Keeps a process-wide map from each loaded reward video object to its status: function id, holder
 * UUID and a shown flag. The map lets videos be preloaded and later shown or released.
 * preLoadAndPlay shows a matching unshown entry, or else fetches the ad position config through
 * PolicyManagerV5 and hands it to initAd. initAd tries the configured entries one at a time,
 * registering each platform object in the map under the caller's UUID before loading it, and moves
 * to the next entry when a load fails. Lookups find entries by UUID or by shown state,
 * platformShow marks an entry spent, and release destroys and removes it.
 */
package com.allarel.atmobad.ad.manager.video;

import android.app.Activity;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtRewardVideo;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalVideoAdHolder {
    private final static String TAG = "prisavia-ad." + GlobalVideoAdHolder.class.getSimpleName();

    /**
     * The nested holder class is initialized on the first getInstance call, so the single instance
     * is created lazily and once, by the JVM's class initialization rules.
     */
    private static class InstanceHolder {
        private static final GlobalVideoAdHolder instance = new GlobalVideoAdHolder();
    }

    public static GlobalVideoAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * key:广告视图  value:广告状态
     */
    public static HashMap<BaseRewardVideo, ADStatus> adStatusHashMap = new HashMap<>();

    /**
     * Status kept per video object in adStatusHashMap; holderId ties the object to the UUID the
     * caller passed in, and platformShow separates reusable videos from spent ones.
     */
    private static class ADStatus {
        //广告函数id
        private final AdFuncId adFuncId;

        //广告平台是否展示了 只保证展示后被设置为true,关闭不一定被重置成false CAS防止重复设置
        private final AtomicBoolean platformShow = new AtomicBoolean(false);

        // 展示概率
        public int probability = 0;

        //holder标识
        public UUID holderId;

        private ADStatus(AdFuncId adFuncId) {
            this.adFuncId = adFuncId;
        }

    }


    /**
     * Only the show path uses targetActivity and rewardVerifyListener. When no unshown video with
     * the same adFuncId is cached, loadRewardData only loads and caches, reporting through
     * onPreListener, so this call shows nothing in that case. The first match in HashMap iteration
     * order is shown, and its shown flag is not set here.
     */
    public void preLoadAndPlay(AdFuncId adFuncId, Activity targetActivity,
                               RewardVideoVerifyListener rewardVerifyListener, OnPreListener onPreListener, UUID uuid) {
        if (adStatusHashMap.size() != 0) {
            //遍历的时候显示被加载过的广告
            boolean have = false;
            for (Map.Entry<BaseRewardVideo, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus status = entry.getValue();
                if (status != null) {
                    if (status.adFuncId != null) {
                        if (status.adFuncId.equals(adFuncId)) {
                            //判断 广告是否被show过,没有被show 过就展示
                            if (!status.platformShow.get()) {
                                BaseRewardVideo key = entry.getKey();
                                have = true;
                                log("have one video,will show");
                                key.showVideo(targetActivity, rewardVerifyListener);
                                break;
                            }
                        }
                    }

                }
            }
            // have stays false when entries exist but all are shown or belong to other function
            // ids, which falls back to a fresh load under uuid.
            if (!have) {
                log(" map not found video status is ok,try to load one to show");
                loadRewardData(adFuncId, uuid, onPreListener);
            }
        } else {
            log("cache map is empty,try load reward video");

            loadRewardData(adFuncId, uuid, onPreListener);
        }

    }

    /**
     * true 缓存存在,false 缓存不存在
     *
     * @return
     */
    public boolean isExits() {
        // Unlike preLoadAndPlay, the function id is ignored: any unshown entry makes the result
        // true, while an empty map or one holding only shown entries gives false.
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty,try load reward video");
        } else {
            for (Map.Entry<BaseRewardVideo, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus status = entry.getValue();
                if (status != null) {
                    //判断 广告是否被show过
                    if (!status.platformShow.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 同一个广告位置 只允许存在一个adView
     *
     * @return 返回第一个用没有被平台show的
     */
    public BaseRewardVideo getView() {
        // HashMap iteration order is unspecified, so with several unshown videos the one returned
        // is arbitrary and tied to no function id or UUID; null when none is left.
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseRewardVideo, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus status = entry.getValue();
                if (status != null) {
                    //判断 广告是否被show过,没有被show 过就返回
                    if (!status.platformShow.get()) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据uuid 获取view
     *
     * @param uuid
     * @return
     */
    public BaseRewardVideo getView(UUID uuid) {
        // Needs both a holderId equal to uuid and an unshown flag; a video marked shown yields
        // null even though it stays in the map until released.
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseRewardVideo, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus status = entry.getValue();
                if (status != null) {
                    //判断 广告是否被show过,没有被show 过就返回
                    if (status.holderId != null) {
                        if (status.holderId.equals(uuid)) {
                            if (!status.platformShow.get()) {
                                return entry.getKey();
                            }
                        }
                    }

                }
            }
        }
        return null;
    }


    /**
     * Requests the position config for adFuncId by its enum ordinal, running the request on IO and
     * the callbacks on the main thread, then starts initAd at entry 0. A request error reaches
     * onAdLoadFail with the throwable's message.
     */
    private void loadRewardData(AdFuncId adFuncId, UUID uuid, OnPreListener onPreListener) {

        PolicyManagerV5.getInstance().getPosition(adFuncId.ordinal(), 0).compose(RxTransformerHelper.observableIO2Main())
                .subscribe(data -> initAd(data, uuid, onPreListener, 0), throwable -> {
                    log(throwable.getMessage());
                    if (onPreListener != null) {
                        onPreListener.onAdLoadFail(throwable.getMessage());
                    }

                }, () -> {
                });
    }

    /**
     * position indexes data.getAds(), and the load listener's onFail re-enters with position + 1,
     * so entries are tried one at a time in list order. onAdLoadSuccess fires only at position 0,
     * once per config, and means the config had entries, not that an SDK load succeeded.
     */
    public void initAd(AdPositionDyV5Response data, UUID uuid, OnPreListener onPreListener, int position) {
        List<AdPositionDyV5Response.Ad> ads = data.getAds();
        if (ads != null && !ads.isEmpty()) {
            if (position == 0) {
                if (onPreListener != null) {
                    onPreListener.onAdLoadSuccess();
                }
            }
            AdPositionDyV5Response.Ad ad = ads.get(position);
            int platformId;
            int oldPlatformId = ad.getAdPlatformId();
            // Ids of 100 or more are folded down by 100, e.g. 102 and 2 both pick the platform
            // with ordinal 2; the raw oldPlatformId still goes to the report request and the SDK
            // load call.
            if (oldPlatformId >= 100) {
                platformId = oldPlatformId - 100;
            } else {
                platformId = oldPlatformId;
            }

            int adFuncId = ad.getAdFuncId();

            ILoadRewardVideoListener loadAdDataListener = new ILoadRewardVideoListener() {

                @Override
                public void onFail(String errorMsg) {
                    // The two checks are complementary: with 3 entries, a failure at position 0 or
                    // 1 starts the next entry, and a failure at position 2 reports onSdkFail
                    // naming the last raw platform id.
                    if ((position + 1) != ads.size()) {
                        initAd(data, uuid, onPreListener, position + 1);

                    }
                    if (position == (ads.size() - 1)) {

                        if (onPreListener != null) {
                            onPreListener.onSdkFail(String.format("adFuncId:%s 所有代码位SDK加载加载均失败,最后的 AdPlatformId:%s", adFuncId, oldPlatformId));
                        }

                    }

                }

                @Override
                public void onLoaded() {

                }

                @Override
                public void onShow() {
                    if (onPreListener != null) {
                        onPreListener.onShow();
                    }
                }
            };
            AdPositionDyV5ReportRequest adPositionDyV5ReportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                    .withAdFuncId(adFuncId)
                    .withSceneId(data.getSceneId())
                    .withGroupId(data.getGroupId())
                    .withAdPlatformId(ad.getAdPlatformId())
                    .build();
            log("platformId is " + platformId);
            if (platformId == AdPlatform.GDT.ordinal()) {

                GdtRewardVideo gdtRewardVideo = new GdtRewardVideo(AdFuncId.get(adFuncId));
                gdtRewardVideo.setRewardVideoLoadSuccessListener(() -> {
                    log(String.format("广告平台:%s  激励视频位置:%s 成功", AdPlatform.GDT.name(), AdFuncId.get(adFuncId).name()));
                    if (onPreListener != null) {
                        onPreListener.onCacheOk(gdtRewardVideo);
                    }

                });
                if (onPreListener != null) {
                    onPreListener.onSdkLoad();
                }
                gdtRewardVideo.setILoadRewardVideoListener(loadAdDataListener);
                // The entry is put in the map, and onAdd called, before the load starts, so load
                // callbacks can already find the object by view or uuid. Failed entries are not
                // removed here, so each retry adds another entry with the same holderId.
                ADStatus adStatus = new ADStatus(AdFuncId.get(adFuncId));
                adStatus.holderId = uuid;
                adStatusHashMap.put(gdtRewardVideo, adStatus);
                if (onPreListener != null) {
                    onPreListener.onAdd(uuid);
                }
                gdtRewardVideo.loadRewardVideo(ad.getPositionId(), oldPlatformId, adPositionDyV5ReportRequest);

            } else if (platformId == AdPlatform.CSJ.ordinal()) {

                ByteDanceRewardVideoAd byteDanceRewardVideoAd = new ByteDanceRewardVideoAd(AdFuncId.get(adFuncId));
                byteDanceRewardVideoAd.setRewardVideoLoadSuccessListener(() -> {
                    log(String.format("广告平台:%s 激励视频位置:%s 成功", AdPlatform.CSJ.name(), AdFuncId.get(adFuncId).name()));
                    if (onPreListener != null) {
                        onPreListener.onCacheOk(byteDanceRewardVideoAd);
                    }

                });
                if (onPreListener != null) {
                    onPreListener.onSdkLoad();
                }
                byteDanceRewardVideoAd.setILoadRewardVideoListener(loadAdDataListener);
                ADStatus adStatus = new ADStatus(AdFuncId.get(adFuncId));
                adStatus.holderId = uuid;
                adStatusHashMap.put(byteDanceRewardVideoAd, adStatus);
                if (onPreListener != null) {
                    onPreListener.onAdd(uuid);
                }
                byteDanceRewardVideoAd.loadRewardVideoAd(ad.getPositionId(), "", 1, "", oldPlatformId, adPositionDyV5ReportRequest);


            } else {
                // An unrecognised platform ends the chain here instead of trying the next entry,
                // and nothing is added to the map.
                if (onPreListener != null) {
                    log("no match platformId");
                    onPreListener.onAdLoadFail("no match platformId");
                }

            }

        } else {
            // A null or empty ad list fails with the server's cause message and never reaches
            // onAdLoadSuccess.
            if (onPreListener != null) {
                onPreListener.onAdLoadFail(data.getCauseMsg());
            }
            log("data is empty" + data.getCauseMsg());
        }
    }

    /**
     * Description:根据 view 获取uuid
     *
     * @param view
     * @return
     */
    public synchronized UUID getUUIDByView(BaseRewardVideo view) {
        // Returns null both for an unregistered view and for a registered one whose holderId was
        // never set.
        ADStatus adStatus = adStatusHashMap.get(view);
        if (adStatus != null) {
            return adStatus.holderId;
        }
        return null;
    }

    /**
     * Order for one load: onAdLoadSuccess once, then for each tried entry onSdkLoad and
     * onAdd(uuid), then onCacheOk on SDK success or onSdkFail after the last entry fails.
     * onAdLoadFail covers request errors, empty configs and unknown platforms.
     */
    public interface OnPreListener {
        void onAdLoadSuccess();

        //广告对象缓存成功
        void onCacheOk(BaseRewardVideo rewardVideo);

        void onAdLoadFail(String errorMsg);

        void onSdkLoad();

        void onSdkFail(String msg);

        void onAdd(UUID uuid);

        void onShow();

    }

    /**
     * 广告SDK是否广告过且展示
     *
     * @param adView
     */
    public synchronized void platformShow(BaseRewardVideo adView) {
        // The entry stays in the map after being marked, so getView and isExits skip it until
        // release removes it.
        ADStatus adStatus = adStatusHashMap.get(adView);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this baseRewardVideo was not found, please debug");
        }
    }

    /**
     * Description: 动态刷新释放广告对象
     *
     * @param rewardVideo
     */
    public synchronized void release(BaseRewardVideo rewardVideo) {
        ADStatus adStatus = adStatusHashMap.get(rewardVideo);
        if (adStatus == null) {
            log("release: release failed, this adView was not found, please debug");
        } else {
            destroyAD(rewardVideo);
        }
    }

    /**
     * Description:动态刷新的时候 会出现 根据加载前Holder获取刷新后的view
     *
     * @param uuid
     */
    public synchronized void release(UUID uuid) {
        if (uuid == null) {
            log("release: uuid not null");
        } else {
            boolean have = false;
            BaseRewardVideo rewardVideo = null;
            // The first entry whose holderId matches is taken whether or not it was shown; when
            // several entries share the uuid, only that one is destroyed.
            for (Map.Entry<BaseRewardVideo, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus status = entry.getValue();
                if (status != null) {
                    if (status.holderId != null) {
                        if (status.holderId.equals(uuid)) {
                            have = true;
                            rewardVideo = entry.getKey();
                            break;
                        }
                    }

                }
            }
            if (!have) {
                log("release: baseRewardVideo not found ,it(uuid) is exits?");
            } else {
                destroyAD(rewardVideo);
            }
        }
    }

    /**
     * destroyAd runs before the map removal, so the object is still registered while its SDK side
     * is torn down.
     */
    private synchronized void destroyAD(BaseRewardVideo rewardVideo) {
        rewardVideo.destroyAd();
        adStatusHashMap.remove(rewardVideo);
    }



    private void log(String msg) {
    }


}
