/*
 * Loads, caches and shows reward video ads for the whole process. A load asks PolicyManagerV5 for
 * an ordered ad list for a function id. initAd then walks that list one position at a time under a
 * fresh holderId: it builds the platform's ad object, registers it in adStatusHashMap and starts
 * its load, and a failure or an unusable platform moves on to the next position. On load the
 * holderId joins loadedHolderIds, and the ad is shown unless the call was only a preload. showAd
 * takes a cached loaded ad from getView, and platformShow drops a shown ad and its holderId from
 * both collections.
 */
package com.allarel.atmobad.ad.manager.video;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.BaseRewardVideo;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceRewardVideoAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtRewardVideo;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnRewardVideoAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadRewardVideoListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.manager.status.AdStatus;
import com.allarel.atmobad.ad.util.AdRecordManager;
import com.allarel.atmobad.ad.util.ModuleEventBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Process-wide holder for reward video ads. Each ad object is a key in adStatusHashMap. Its
 * AdStatus records the function id, the holderId of the load chain that made it, and whether the
 * platform has shown it. An entry counts as cached once its load chain has loaded and while
 * platformShow is false; a failed load or a show removes its entry.
 */
public class RewardVideoAdHolder {

    private static final String TAG = "prisavia-ad." + RewardVideoAdHolder.class.getSimpleName();
    /**
     * Keys are ad objects, so lookups use BaseRewardVideo's equals and hashCode. Entries are added
     * in initAd just before each load starts, and they leave through onFail or platformShow.
     */
    public static HashMap<BaseRewardVideo, AdStatus> adStatusHashMap = new HashMap<>();
    /**
     * Holder ids of load chains whose ad has finished loading.
     */
    private static final Set<UUID> loadedHolderIds = new HashSet<>();

    /**
     * Returns the single instance that InstanceHolder creates. All state is static, so every
     * caller works on the same cache.
     */
    public static RewardVideoAdHolder getInstance() {
        return RewardVideoAdHolder.InstanceHolder.instance;
    }

    /**
     * True if at least one entry with a non-null status has loaded and not been shown yet. An
     * empty map gives false.
     */
    public boolean isExits() {
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty,try load reward video");
        } else {
            for (Map.Entry<BaseRewardVideo, AdStatus> entry : adStatusHashMap.entrySet()) {
                AdStatus value = entry.getValue();
                if (value != null) {
                    // An entry counts only if it is unshown and its chain has reported onLoaded.
                    // An entry whose load is still pending fails the second test.
                    if (!value.platformShow.get() && loadedHolderIds.contains(value.holderId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry that passes the isExits test, or null if none does. When several
     * qualify, HashMap iteration order decides which one is returned.
     */
    public BaseRewardVideo getView() {
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseRewardVideo, AdStatus> entry : adStatusHashMap.entrySet()) {
                AdStatus value = entry.getValue();
                if (value != null) {
                    if (!value.platformShow.get() && loadedHolderIds.contains(value.holderId)) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getView(), this matches by holderId and skips the loaded check, so it can return an
     * ad whose load is still pending. It returns null when no unshown entry carries that id.
     */
    public BaseRewardVideo getView(UUID holderId) {
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseRewardVideo, AdStatus> entry : adStatusHashMap.entrySet()) {
                AdStatus value = entry.getValue();
                if (value != null) {
                    if (value.holderId.equals(holderId) && !value.platformShow.get()) {
                        return entry.getKey();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Loads on any platform (-1) and shows the ad once it is ready, or shows a cached ad at once.
     */
    public void loadRewardVideo(Activity activity, AdFuncId adFuncId, RewardVideoVerifyListener rewardVideoVerifyListener) {
        loadRewardVideo(activity, adFuncId, rewardVideoVerifyListener, false, -1);
    }

    /**
     * Only loads and caches. No listener is passed, so a failure reaches no caller.
     */
    public void preloadRewardVideo(Activity activity, AdFuncId adFuncId) {
        loadRewardVideo(activity, adFuncId, null, true, -1);
    }

    public void loadRewardVideo(Activity activity, AdFuncId adFuncId, RewardVideoVerifyListener rewardVideoVerifyListener, int platformId) {
        loadRewardVideo(activity, adFuncId, rewardVideoVerifyListener, false, platformId);
    }

    public void preloadRewardVideo(Activity activity, AdFuncId adFuncId, int platformId) {
        loadRewardVideo(activity, adFuncId, null, true, platformId);
    }


    /**
     * A cached ad is shown and no load starts. A preload with a cached ad still loads another, so
     * repeated preloads can stack several ready ads.
     */
    private void loadRewardVideo(Activity activity, AdFuncId adFuncId, RewardVideoVerifyListener rewardVideoVerifyListener, boolean onlyPreload, int platformId) {
        // A finishing activity skips the cache branch entirely and goes on to a fresh load.
        if (isExits() && !activity.isFinishing()) {
            log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 有广告缓存了");
            if (!onlyPreload) {
                showAd(activity, rewardVideoVerifyListener);
                return;
            }
        }
        // This check comes after the cache branch, so a null adFuncId can still show a cached ad,
        // while a fresh load ends with onError.
        if (adFuncId == null) {
            Log.e(TAG, "loadAd: mAdFuncId is release");
            if (rewardVideoVerifyListener != null) {
                rewardVideoVerifyListener.onError();
            }
            return;
        }
        // Fetches the ad list for the function id's ordinal on IO and delivers it on the main
        // thread. Each response starts a new chain at position 0 with its own random holderId.
        PolicyManagerV5.getInstance().getPosition(adFuncId.ordinal(), 0)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(data -> {
                    // A cause code of 13 shows the response's message as a long toast and ends
                    // with onError instead of loading.
                    if (data.getCauseCode() == 13) {
                        Toast.makeText(activity, data.getCauseMsg(), Toast.LENGTH_LONG).show();
                        if (rewardVideoVerifyListener != null) {
                            rewardVideoVerifyListener.onError();
                        }
                        return;
                    }
                    initAd(data, activity, UUID.randomUUID(), rewardVideoVerifyListener, 0, onlyPreload, platformId);
                }, throwable -> {
                    // A failed position request ends with onError. The completion callback does
                    // nothing.
                    log(throwable.getMessage());
                    if (rewardVideoVerifyListener != null) {
                        rewardVideoVerifyListener.onError();
                    }
                }, () -> {
                });
    }

    /**
     * Tries ads[position]. Each retry recurses with position + 1 and the same holderId, so every
     * ad object in one chain shares that id. The method returns right after starting one platform
     * load, and the next step comes from the listener callbacks. A null or empty list, or a
     * position past the end, ends with onError.
     */
    public void initAd(AdPositionDyV5Response adPositionV5ResponseData, Activity activity, UUID holderId, RewardVideoVerifyListener rewardVideoVerifyListener, int position, boolean onlyPreload, int platformId) {
        List<AdPositionDyV5Response.Ad> ads = adPositionV5ResponseData.getAds();
        if (ads != null && !ads.isEmpty()) {
            if (position >= ads.size()) {
                Log.e(TAG, "onFailed: 全部尝试，没有可用平台或广告数据");
                if (rewardVideoVerifyListener != null) {
                    rewardVideoVerifyListener.onError();
                }
                return;
            }
            AdPositionDyV5Response.Ad ad = ads.get(position);
            int mAdPlatformId = ad.getAdPlatformId();
            int platform = 0;
            // Platform ids of 100 or more map back to a base platform: 103 and 3 both select
            // platform 3. The raw id is still what reaches the loaders and the report request.
            if (mAdPlatformId >= 100) {
                platform = mAdPlatformId - 100;
            } else {
                platform = mAdPlatformId;
            }
            int mAdFuncId = ad.getAdFuncId();
            // With a platform filter, a non-matching ad is skipped by recursion. If no ad matches,
            // position reaches ads.size() and the end check above reports onError.
            if (platformId != -1) {
                if (platform != platformId) {
                    initAd(adPositionV5ResponseData, activity, holderId, rewardVideoVerifyListener, position + 1, onlyPreload, platformId);
                    return;
                }
            }
            ILoadRewardVideoListener iLoadRewardVideoListener = new ILoadRewardVideoListener() {
                @Override
                public void onLoaded() {
                    // Marking the chain as loaded before showAd makes its entry visible to
                    // getView. showAd then shows the first qualifying entry in the map, which may
                    // be an older cached ad rather than this one.
                    loadedHolderIds.add(holderId);
                    AdRecordManager.insertRecord("激励视频加载成功");
                    Log.e(TAG, "onLoaded: 激励视频加载成功" + " onlyPreload:" + onlyPreload);
                    if (!onlyPreload) {
                        showAd(activity, rewardVideoVerifyListener);
                    } else {
                        // A preload posts a module event of type 1 instead of showing the ad.
                        ModuleEventBean moduleEventBean = new ModuleEventBean();
                        moduleEventBean.setType(1);
                        moduleEventBean.setContent("激励视频预加载完成");
                        AdRecordManager.eventCallback(moduleEventBean);
                    }

                }

                @Override
                public void onFail(String message) {
                    AdRecordManager.insertRecord("激励视频加载失败");
                    // The failed ad leaves the cache, so isExits() and getView() no longer offer it.
                    adStatusHashMap.values().removeIf(s -> holderId.equals(s.holderId) && !s.platformShow.get());
                    // A failure on the last ad ends the chain with onError.
                    if (position + 1 == ads.size()) {
                        if (rewardVideoVerifyListener != null) {
                            rewardVideoVerifyListener.onError();
                        }
                        return;
                    }
                    // If every remaining ad is filtered out by platformId, recursion still reaches
                    // the end check and ends with onError.
                    initAd(adPositionV5ResponseData, activity, holderId, rewardVideoVerifyListener, position + 1, onlyPreload, platformId);
                }

                @Override
                public void onShow() {

                }

            };
            // Carries the raw platform id, not the mapped one, together with the response's scene
            // and group ids. It is handed to whichever platform ad is built below.
            AdPositionDyV5ReportRequest adPositionV5ReportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                    .withAdFuncId(mAdFuncId)
                    .withSceneId(adPositionV5ResponseData.getSceneId())
                    .withGroupId(adPositionV5ResponseData.getGroupId())
                    .withAdPlatformId(ad.getAdPlatformId())
                    .build();
            log("platformId is " + platform);
            // Platform numbers are compared with AdPlatform ordinals, so reordering that enum
            // changes which loader a given server id selects.
            if (platform == AdPlatform.GDT.ordinal()) {
                // The function id comes from the ad entry through AdFuncId.get, not from the
                // caller's adFuncId.
                GdtRewardVideo gdtRewardVideo = new GdtRewardVideo(AdFuncId.get(mAdFuncId));
                gdtRewardVideo.setRewardVideoLoadSuccessListener(() -> log(String.format("广告平台:%s  激励视频位置:%s 成功", AdPlatform.GDT.name(), AdFuncId.get(mAdFuncId).name())));
                gdtRewardVideo.setILoadRewardVideoListener(iLoadRewardVideoListener);
                AdStatus adStatus = new AdStatus(AdFuncId.get(mAdFuncId));
                adStatus.holderId = holderId;
                // The entry is added before loading starts; isExits() also requires the chain
                // to have loaded.
                adStatusHashMap.put(gdtRewardVideo, adStatus);
                gdtRewardVideo.loadRewardVideo(ad.getPositionId(), mAdPlatformId, adPositionV5ReportRequest);
            } else if (platform == AdPlatform.CSJ.ordinal()) {
                ByteDanceRewardVideoAd byteDanceRewardVideoAd = new ByteDanceRewardVideoAd(AdFuncId.get(mAdFuncId));
                byteDanceRewardVideoAd.setRewardVideoLoadSuccessListener(() -> {
                    log(String.format("广告平台:%s 激励视频位置:%s 成功", AdPlatform.CSJ.name(), AdFuncId.get(mAdFuncId).name()));
                });
                byteDanceRewardVideoAd.setILoadRewardVideoListener(iLoadRewardVideoListener);
                AdStatus adStatus = new AdStatus(AdFuncId.get(mAdFuncId));
                adStatus.holderId = holderId;
                adStatusHashMap.put(byteDanceRewardVideoAd, adStatus);
                byteDanceRewardVideoAd.loadRewardVideoAd(ad.getPositionId(), "", 1, "", mAdPlatformId, adPositionV5ReportRequest);
            } else if (platform == AdPlatform.TOP_ON.ordinal()) {
                // TopOn takes its ids and report request in the constructor and needs the activity
                // to load.
                TopOnRewardVideoAd topOnAd = new TopOnRewardVideoAd(mAdPlatformId, AdFuncId.get(mAdFuncId), ad.getPositionId(), adPositionV5ReportRequest);
                topOnAd.setILoadRewardVideoListener(iLoadRewardVideoListener);
                AdStatus adStatus = new AdStatus(AdFuncId.get(mAdFuncId));
                adStatus.holderId = holderId;
                adStatusHashMap.put(topOnAd, adStatus);
                topOnAd.load(activity);
            } else {
                // An unknown platform moves on to the next ad. On the last ad the chain ends with
                // onError.
                if (position != ads.size() - 1) {
                    initAd(adPositionV5ResponseData, activity, holderId, rewardVideoVerifyListener, position + 1, onlyPreload, platformId);
                } else if (rewardVideoVerifyListener != null) {
                    rewardVideoVerifyListener.onError();
                }
                Log.e(TAG, "loadAd: bad platform " + platform);
            }
        } else {
            Log.e(TAG, "onFailed: data.getAds() Failed");
            if (rewardVideoVerifyListener != null) {
                rewardVideoVerifyListener.onError();
            }

        }
    }

    /**
     * If getView finds nothing, this returns quietly and the listener gets no callback.
     */
    private void showAd(Activity activity, RewardVideoVerifyListener rewardVideoVerifyListener) {
        BaseRewardVideo baseRewardVideo = getView();
        if (baseRewardVideo == null) {
            log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> baseRewardVideo is null");
            return;
        }
        baseRewardVideo.showVideo(activity, rewardVideoVerifyListener);
    }

    /**
     * Removes the entry and the chain's holderId, so the chain no longer counts as loaded. An ad
     * not in the map only reaches the log call. The method locks the holder instance.
     */
    public synchronized void platformShow(BaseRewardVideo baseRewardVideo) {
        AdStatus adStatus = adStatusHashMap.get(baseRewardVideo);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            adStatusHashMap.remove(baseRewardVideo);
            loadedHolderIds.remove(adStatus.holderId);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this baseRewardVideo was not found, please debug");
        }
    }

    /**
     * Discards every message, so the log calls in this class have no effect.
     */
    private void log(String msg) {
    }

    /**
     * The JVM creates the instance once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final RewardVideoAdHolder instance = new RewardVideoAdHolder();
    }
}
