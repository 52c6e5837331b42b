/*
 * Preloads interstitial ads and keeps each one in a static map, keyed by the ad instance, with a
 * status holding its function id, a holder UUID and a shown flag. isExits looks for an unshown ad
 * for a function id. If it finds none, it fetches the position list from PolicyManagerV5 and runs
 * the initAd waterfall under a fresh UUID. Callers then take a cached ad through getView by
 * function id or UUID and mark it with platformShow. They free it with release, by instance or by
 * UUID, which destroys the ad and drops its entry. OnPreListener reports each stage: list
 * received, SDK load started, entry added, rendered, shown and failed.
 */
package com.allarel.atmobad.ad.manager.interaction;

import android.content.Context;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtInteractionExpressAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.util.AdPreloadActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 插屏广告预加载工具
 * 全局管理器,持有着所有已经预加载的插屏广告实例
 */
public class GlobalInteractionAdHolder {

    private static final String TAG = "prisavia-ad." + GlobalInteractionAdHolder.class.getSimpleName();

    /**
     * The nested holder class is only initialised on the first getInstance call, and JVM class
     * initialisation creates the single instance exactly once, even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final GlobalInteractionAdHolder instance = new GlobalInteractionAdHolder();
    }

    public static GlobalInteractionAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Shared by every caller. Entries are added in initAd as soon as a load starts and leave only
     * through destroyAD, so shown or unrendered ads stay here until released, and failed ones until their load fails.
     */
    public static HashMap<BaseInteraction, ADStatus> adStatusHashMap = new HashMap<>();

    /**
     * Callbacks raised by loadInteraction and initAd. onSdkLoad fires just before an SDK load
     * call, onAdd right after the entry is stored, onCacheOk from the wrapper's render-success
     * hook, and onShow from the SDK's onAdShow.
     */
    public interface OnPreListener {
        // 加载成功
        void onAdLoadSuccess();
        // 加载失败
        void onAdLoadFail(String error);
        // 全部加载失败
        void onSdkFail(String error);
        // 渲染成功
        void onCacheOk(BaseInteraction baseInteraction, UUID uuid);
        /**
         * Fires as soon as the ad is in the map, before it has rendered, so getView(uuid) can
         * already return it at this point.
         */
        void onAdd(UUID uuid);
        void onShow();
        void onSdkLoad();
    }

    /**
     * Returns true when any entry for this function id is not yet shown, and entries still loading
     * count as well. Otherwise it starts an asynchronous load and returns false at once, whether
     * the map was empty or just had no match, so the outcome arrives only through onPreListener.
     */
    public boolean isExits(Context context, AdFuncId adFuncId, OnPreListener onPreListener) {
        boolean isExits = false;
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty,try load reward video");
        } else {
            for (Map.Entry<BaseInteraction, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus adStatusTemp = entry.getValue();
                if (adStatusTemp != null && adStatusTemp.adFuncId != null) {
                    // Shown ads stay in the map until released, so the shown flag is what keeps
                    // them from counting as available.
                    if (adStatusTemp.adFuncId.equals(adFuncId) && !adStatusTemp.platformShow.get()) {
                        isExits = true;
                        break;
                    }
                }
            }
        }
        if (!isExits) loadInteraction(context, adFuncId, UUID.randomUUID(), onPreListener);
        return isExits;
    }

    /**
     * Returns the first unshown entry for the function id in HashMap iteration order, which is
     * unspecified, so with several candidates any of them may come back. The result can be an ad
     * that has not rendered yet, and it is null when nothing matches.
     */
    public BaseInteraction getView(AdFuncId adFuncId) {
        BaseInteraction temp = null;
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseInteraction, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus adStatusTemp = entry.getValue();
                if (adStatusTemp != null && adStatusTemp.adFuncId != null) {
                    if (adStatusTemp.adFuncId.equals(adFuncId) && !adStatusTemp.platformShow.get()) {
                        temp = entry.getKey();
                        break;
                    }
                }
            }
        }
        return temp;
    }


    /**
     * Same search as the function-id lookup, but matched on the holder UUID that initAd assigned
     * to every waterfall step of one load.
     */
    public BaseInteraction getView(UUID uuid) {
        BaseInteraction temp = null;
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseInteraction, ADStatus> entry : adStatusHashMap.entrySet()) {
                ADStatus adStatusTemp = entry.getValue();
                if (adStatusTemp != null && adStatusTemp.adFuncId != null) {
                    if (adStatusTemp.holderId.equals(uuid) && !adStatusTemp.platformShow.get()) {
                        temp = entry.getKey();
                        break;
                    }
                }
            }
        }
        return temp;
    }

    /**
     * Requests the positions for the function id's ordinal, delivered on the main thread through
     * the transformer. Success starts the waterfall at index 0, and an error only reaches the
     * listener as onAdLoadFail with the exception message.
     */
    private void loadInteraction(Context context, AdFuncId adFuncId, UUID uuid, OnPreListener onPreListener) {
        PolicyManagerV5.getInstance()
                .getPosition(adFuncId.ordinal(), 0)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(data -> initAd(context, data, uuid, onPreListener, 0),
                        e -> {
                            log(e.getMessage());
                            if (onPreListener != null) onPreListener.onAdLoadFail(e.getMessage());
                        },
                        () -> {
                        });
    }


    /**
     * Waterfall over data.getAds(). It tries ads[position], and a load failure reported to the ad's
     * listener moves on to position + 1. onAdLoadSuccess fires once at position 0 and means
     * the position list was non-empty, not that an SDK ad loaded.
     */
    public void initAd(Context context, AdPositionDyV5Response data, UUID uuid, OnPreListener onPreListener, int position) {
        List<AdPositionDyV5Response.Ad> ads = data.getAds();
        if (ads != null && !ads.isEmpty()) {
            if (position == 0) {
                if (onPreListener != null) onPreListener.onAdLoadSuccess();
            }
            // position only advances while position + 1 differs from ads.size(), so this index
            // stays in range.
            AdPositionDyV5Response.Ad ad = ads.get(position);
            int adPlatformId = ad.getAdPlatformId();
            // ids of 100 and above map onto the same platform as id - 100
            int platformId = adPlatformId >= 100 ? adPlatformId - 100 : adPlatformId;
            int adFuncId = ad.getAdFuncId();
            // On an SDK load failure this first destroys the entry stored under this uuid and then
            // tries the next position. If the failed position was the last, it reports
            // onAdLoadFail followed by onSdkFail instead. Example with 3 ads: a failure at 1 loads
            // position 2; a failure at 2 gives 2 + 1 == 3, so there is no recursion, and 2 == 2
            // fires both failure callbacks.
            ILoadFailedInteractionListener loadFailedInteractionListener = s -> {
                release(uuid);
                if (position + 1 != ads.size()) {
                    initAd(context, data, uuid, onPreListener, position + 1);
                }
                if (position == ads.size() - 1) {
                    if (onPreListener != null) {
                        onPreListener.onAdLoadFail(String.format("adFuncId:%s 所有代码位SDK加载加载均失败,最后的 AdPlatformId:%s", adFuncId, adPlatformId));
                        if (onPreListener != null) onPreListener.onSdkFail(s);
                    }
                }
            };
            // Only onAdShow is forwarded. Load failures travel through
            // loadFailedInteractionListener instead of onError.
            IInteractionAdListener iInteractionAdListener = new IInteractionAdListener() {

                @Override
                public void onAdBlock() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onAdShow() {
                    if (onPreListener != null) onPreListener.onShow();
                }

                @Override
                public void onAdClose() {

                }
            };

            // The report carries the raw platform id, before the 100 offset is removed, plus the
            // scene and group from the response.
            AdPositionDyV5ReportRequest adPositionDyV5ReportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                    .withAdFuncId(adFuncId)
                    .withSceneId(data.getSceneId())
                    .withGroupId(data.getGroupId())
                    .withAdPlatformId(ad.getAdPlatformId())
                    .build();

            log("platformId is " + platformId);

            // For example, adPlatformId 101 becomes platformId 1 for this comparison with the enum
            // ordinal, while the wrapper constructor and report still get 101.
            if (platformId == AdPlatform.GDT.ordinal()) {
                GdtInteractionExpressAd gdtAd = new GdtInteractionExpressAd(adPlatformId, AdFuncId.get(adFuncId), adPositionDyV5ReportRequest, false);
                gdtAd.setLoadInteractionListener(loadFailedInteractionListener);
                if (onPreListener != null) onPreListener.onSdkLoad();
                gdtAd.loadAd(new AdPreloadActivity(context), ad.getPositionId(), iInteractionAdListener);
                gdtAd.setRenderSuccessInteractionListener(() -> {
                    if (onPreListener != null) onPreListener.onCacheOk(gdtAd, uuid);
                });
                // Every step of one load shares the same uuid, so the release(uuid) in the failure
                // listener finds and removes this entry.
                ADStatus adStatus = new ADStatus(AdFuncId.get(adFuncId));
                adStatus.holderId = uuid;
                adStatusHashMap.put(gdtAd, adStatus);
                if (onPreListener != null) onPreListener.onAdd(uuid);
            } else if (platformId == AdPlatform.CSJ.ordinal()) {
                ByteDanceInteractionExpressAd byteDanceAd = new ByteDanceInteractionExpressAd(adPlatformId, AdFuncId.get(adFuncId), adPositionDyV5ReportRequest, false);
                byteDanceAd.setLoadInteractionListener(loadFailedInteractionListener);
                if (onPreListener != null) onPreListener.onSdkLoad();
                byteDanceAd.loadInteractionExpressAd(new AdPreloadActivity(context), ad.getPositionId(), 300, 450, iInteractionAdListener);
                byteDanceAd.setRenderSuccessInteractionListener(() -> {
                    if (onPreListener != null) onPreListener.onCacheOk(byteDanceAd, uuid);
                });
                ADStatus adStatus = new ADStatus(AdFuncId.get(adFuncId));
                adStatus.holderId = uuid;
                adStatusHashMap.put(byteDanceAd, adStatus);
                if (onPreListener != null) onPreListener.onAdd(uuid);
            } else {
                // An unmatched platform ends the waterfall here, with no attempt at later
                // positions, unlike an SDK load failure. When there is no listener, nothing is
                // logged.
                if (onPreListener != null) {
                    log("no match platformId");
                    onPreListener.onAdLoadFail("no match platformId");
                }
            }
        } else {
            // A null or empty ad list ends the load with the response's cause message passed to
            // onAdLoadFail.
            if (onPreListener != null) {
                onPreListener.onAdLoadFail(data.getCauseMsg());
            }
            log("data is empty" + data.getCauseMsg());
        }
    }

    /**
     * Returns null for an ad that is not in the map, either because it was never added or because
     * it has already been released.
     */
    public synchronized UUID getUUIDByView(BaseInteraction interaction) {
        UUID returnUUID = null;

        ADStatus adStatus = adStatusHashMap.get(interaction);
        if (adStatus != null) {
            returnUUID = adStatus.holderId;
        }
        return returnUUID;
    }

    /**
     * Setting the flag hides the ad from isExits and getView, but the entry and the SDK object
     * stay alive until release.
     */
    public synchronized void platformShow(BaseInteraction interaction) {
        ADStatus adStatus = adStatusHashMap.get(interaction);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this baseRewardVideo was not found, please debug");
        }
    }

    /**
     * An instance missing from the map is only logged, and destroyAd is not called on it.
     */
    public synchronized void release(BaseInteraction interaction) {
        ADStatus adStatus = adStatusHashMap.get(interaction);
        if (adStatus == null) {
            log("release: release failed, this adView was not found, please debug");
        } else {
            destroyAD(interaction);
        }
    }

    /**
     * Destroys every entry whose holderId matches, shown or not. A null or unknown UUID only
     * logs.
     */
    public synchronized void release(UUID uuid) {
        if (uuid == null) {
            log("release: uuid not null");
            return;
        }
        // Keys are collected first because destroyAD removes from the map, and removing during the
        // entrySet loop would throw ConcurrentModificationException.
        List<BaseInteraction> baseInteractionTemps = new ArrayList<>();
        for (Map.Entry<BaseInteraction, ADStatus> entry : adStatusHashMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().holderId != null) {
                if (entry.getValue().holderId.equals(uuid)) {
                    baseInteractionTemps.add(entry.getKey());
                }
            }
        }
        if (baseInteractionTemps.isEmpty()) {
            log("release: baseRewardVideo not found ,it(uuid) is exits?");
            return;
        }
        for (BaseInteraction baseInteractionTemp : baseInteractionTemps) destroyAD(baseInteractionTemp);
    }

    /**
     * Calls the wrapper's destroyAd before removing the entry, so the SDK object is torn down even
     * though the map no longer tracks it afterwards.
     */
    private synchronized void destroyAD(BaseInteraction interaction) {
        interaction.destroyAd();
        adStatusHashMap.remove(interaction);
    }

    /**
     * The body is empty, so every message passed here is dropped, including the debug hints in
     * release and platformShow.
     */
    private void log(String msg) {
    }

    /**
     * Per-ad record in adStatusHashMap. adFuncId and platformShow are set here, while holderId is
     * assigned by initAd right after construction.
     */
    private static class ADStatus {

        public int probability = 0;
        private final AdFuncId adFuncId;
        public UUID holderId;
        private final AtomicBoolean platformShow = new AtomicBoolean(false);  // 广告是否展示了 false 没开始展示   true 开始展示

        private ADStatus(AdFuncId adFuncId) {
            this.adFuncId = adFuncId;
        }
    }
}
