/*
 * Keeps a process-wide cache of interstitial ad wrappers with their show status, loads new ones
 * from the ad list that PolicyManagerV5 returns for a placement, and shows one unless only a
 * preload was asked for. A load request first checks the cache: a non-preload call with an unshown
 * cached ad shows it at once, and otherwise the position is fetched and loadAd walks its ad list
 * by index. Each entry tried creates one platform wrapper, puts it into adStatusHashMap and starts
 * loading, and a load failure moves on to the next entry. A rendered ad is either shown or
 * reported as preloaded, platformShow marks an entry as shown, and closing the ad releases its
 * wrapper from the map.
 */
package com.allarel.atmobad.ad.manager.interaction;

import android.app.Activity;
import android.util.Log;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.prisavia.library.base.utils.DebugToastUtils;
import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.adplatform.IInteractionAdCloseListener;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnInteractionExpressAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.manager.status.AdStatus;
import com.allarel.atmobad.ad.util.AdPreloadActivity;
import com.allarel.atmobad.ad.util.AdRecordManager;
import com.allarel.atmobad.ad.util.ModuleEventBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeInteractionAdHolder {

    private static final String TAG = "prisavia-ad." + NativeInteractionAdHolder.class.getSimpleName();

    /**
     * Static, and overwritten by every ad entry that passes the platform filter, so it holds the
     * position of the most recent attempt, not of the ad that getView later picks.
     */
    private static String mAdPosition = "";

    /**
     * A value whose platformShow is false counts as a cached, unshown ad. Entries are added before
     * their load finishes and removed only by release. HashMap has no insertion order, so which
     * unshown ad is picked is not fixed.
     */
    public static HashMap<BaseInteraction, AdStatus> adStatusHashMap = new HashMap<>();

    /**
     * Only one listener is held, and setting a new one replaces it. The showAd callbacks read this
     * field when they fire, so they reach whichever listener is set at that moment.
     */
    private IInteractionAdListener mInteractionAdListener;

    public void setInteractionAdListener(IInteractionAdListener listener) {
        this.mInteractionAdListener = listener;
    }

    /**
     * The holder-class idiom creates the instance on the first call, and JVM class initialization
     * makes sure it is created only once.
     */
    public static NativeInteractionAdHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns true as soon as any entry has a non-null status with platformShow false. An empty
     * map, or one where every entry is shown, gives false. A wrapper that is still loading already
     * has an entry, so it also counts.
     */
    private boolean isExits() {
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty,try load baseInteraction");
        } else {
            for (Map.Entry<BaseInteraction, AdStatus> entry : adStatusHashMap.entrySet()) {
                AdStatus value = entry.getValue();
                if (value != null) {
                    if (!value.platformShow.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isExits, but it returns the first unshown wrapper found, or null when there is
     * none.
     */
    private BaseInteraction getView() {
        if (adStatusHashMap.size() == 0) {
            log("cache map is empty");
        } else {
            for (Map.Entry<BaseInteraction, AdStatus> entry : adStatusHashMap.entrySet()) {
                AdStatus value = entry.getValue();
                if (value != null) {
                    if (!value.platformShow.get()) {
                        BaseInteraction key = entry.getKey();
                        return key;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The value -1 means no platform filter, so every entry in the list is eligible.
     */
    public void loadInteraction(Activity activity, AdFuncId adFuncId) {
        loadInteraction(activity, adFuncId, false, -1);
    }

    public void preloadInteraction(Activity activity, AdFuncId adFuncId) {
        loadInteraction(activity, adFuncId, true, -1);
    }

    public void loadInteraction(Activity activity, AdFuncId adFuncId, int platformId) {
        loadInteraction(activity, adFuncId, false, platformId);
    }

    public void preloadInteraction(Activity activity, AdFuncId adFuncId, int platformId) {
        loadInteraction(activity, adFuncId, true, platformId);
    }

    /**
     * The activity must be non-null, because isFinishing is called before any null check. On a
     * cache hit a normal load shows the cached ad and stops, while a preload falls through and
     * loads one more ad.
     */
    private void loadInteraction(Activity activity, AdFuncId adFuncId, boolean preload, int platformId) {
        if (isExits() && !activity.isFinishing()) {
            log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 有广告缓存了");
            if (!preload) {
                showAd(mAdPosition, activity);
                return;
            }
        }
        if (adFuncId == null) {
            Log.e(TAG, "loadAd: mAdFuncId is release");
            return;
        }
        // The placement id sent is the enum ordinal, so reordering the AdFuncId constants changes
        // what is requested.
        int placementId = adFuncId.ordinal();
        PolicyManagerV5.getInstance().getPosition(placementId, 0)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(response -> {
                            loadAd(activity, response, 0, preload, platformId);
                        }
                        , t -> {
                            DebugToastUtils.show(activity, "load ad 广告位错误" + t.getMessage());
                            Log.e(TAG, "onFailed: " + t.getMessage());
                        }, () -> {
                        });
    }

    /**
     * Tries ads.get(index) and recurses with index + 1 to skip an entry or to fall back after one
     * fails. Example with platform ids [101, 2, 3] and filter 2: index 0 maps to 1 and is skipped,
     * and index 1 matches and is loaded.
     */
    private void loadAd(final Activity activity, AdPositionDyV5Response data, final int index, boolean preload, int platformIdFilter) {
        List<AdPositionDyV5Response.Ad> ads = data.getAds();
        if (ads == null || ads.isEmpty()) {
            Log.e(TAG, "onFailed: data.getAds() Failed");
            return;
        }

        // Reached when the filter has skipped every entry, or when the list runs out.
        if (index >= ads.size()) {
            Log.e(TAG, "onFailed: 全部尝试，没有可用平台或广告数据");
            return;
        }

        final AdPositionDyV5Response.Ad ad = ads.get(index);
        int adPlatform = ad.getAdPlatformId();
        // Ids of 100 or more lose 100 before matching, so 103 and 3 both select platform 3.
        int platformId = (adPlatform >= 100) ? (adPlatform - 100) : adPlatform;
        int adFuncId = ad.getAdFuncId();
        if (platformIdFilter != -1 && platformId != platformIdFilter) {
            loadAd(activity, data, index + 1, preload, platformIdFilter);
            return;
        }
        // Set before the wrapper is built, because the AdStatus and TopOn constructors below read
        // it.
        mAdPosition = ad.getPositionId();

        // The report carries the raw ad platform id, not the reduced platformId.
        AdPositionDyV5ReportRequest request = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest().withAdFuncId(adFuncId)
                .withSceneId(data.getSceneId())
                .withGroupId(data.getGroupId())
                .withAdPlatformId(ad.getAdPlatformId())
                .build();
        BaseInteraction baseInteraction;
        //根据获取到的广告信息，只渲染一个广告位广告
        log("platformId is " + platformId);

        // Compared against the AdPlatform ordinal, so the enum order must line up with the ids in
        // the position data.
        if (platformId == AdPlatform.GDT.ordinal()) {
            baseInteraction = new GdtInteractionExpressAd(adPlatform, AdFuncId.get(adFuncId), request, false);
            ((GdtInteractionExpressAd) baseInteraction).setLoadInteractionListener((errorMsg) -> {
                // On a load failure only, the failed ad is released and the next entry is tried,
                // unless this was the last one.
                release(baseInteraction);
                // On the last entry no further attempt is made, and the chain ends without showing
                // anything.
                if (index + 1 != ads.size()) {
                    loadAd(activity, data, index + 1, preload, platformIdFilter);
                }
                log(String.format("adFuncId:%s 所有代码位SDK加载加载均失败,最后的 AdPlatformId:%s", adFuncId, adPlatform));
            });
            // The entry is registered before loading starts, so a failure callback, which finds
            // the wrapper through a map lookup in release, can destroy it.
            AdStatus adStatus = new AdStatus(mAdPosition);
            adStatusHashMap.put(baseInteraction, adStatus);
            ((GdtInteractionExpressAd) baseInteraction).setRenderSuccessInteractionListener(() -> {
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 广点通渲染成功");
                AdRecordManager.insertRecord("插屏加载成功");
                // The ad is shown only for a non-preload request whose activity is still alive. In
                // every other case, including a normal load whose activity has finished, a type 1
                // preload-complete event is posted instead. showAd calls getView, which may pick
                // any unshown entry, not necessarily this one.
                if (!activity.isFinishing() && !preload) {
                    showAd(mAdPosition, activity);
                } else {
                    ModuleEventBean moduleEventBean = new ModuleEventBean();
                    moduleEventBean.setType(1);
                    moduleEventBean.setContent("插屏预加载完成");
                    AdRecordManager.eventCallback(moduleEventBean);
                }
            });
            ((GdtInteractionExpressAd) baseInteraction).loadAd(new AdPreloadActivity(activity), ad.getPositionId(), null);
        } else if (platformId == AdPlatform.CSJ.ordinal()) {
            // Same flow as above, and it requests an express ad sized 300 by 450.
            baseInteraction = new ByteDanceInteractionExpressAd(adPlatform, AdFuncId.get(adFuncId), request, false);
            ((ByteDanceInteractionExpressAd) baseInteraction).setLoadInteractionListener((errorMsg) -> {
                // A failed ad is released and the next entry tried, as for GDT above.
                release(baseInteraction);
                if (index + 1 != ads.size()) {
                    loadAd(activity, data, index + 1, preload, platformIdFilter);
                }
            });
            AdStatus adStatus = new AdStatus(mAdPosition);
            adStatusHashMap.put(baseInteraction, adStatus);
            ((ByteDanceInteractionExpressAd) baseInteraction).setRenderSuccessInteractionListener(() -> {
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> 穿山甲渲染成功");

                AdRecordManager.insertRecord("插屏加载成功");
                if (!activity.isFinishing() && !preload) {
                    showAd(mAdPosition, activity);
                } else {
                    ModuleEventBean moduleEventBean = new ModuleEventBean();
                    moduleEventBean.setType(1);
                    moduleEventBean.setContent("插屏预加载完成");
                    AdRecordManager.eventCallback(moduleEventBean);
                }
            });
            ((ByteDanceInteractionExpressAd) baseInteraction).loadInteractionExpressAd(new AdPreloadActivity(activity), ad.getPositionId(), 300f, 450f, null);
        } else if (platformId == AdPlatform.TOP_ON.ordinal()) {
            // This wrapper also gets the position id in its constructor. Its failure handling
            // matches the other platforms.
            baseInteraction = new TopOnInteractionExpressAd(adPlatform, AdFuncId.get(adFuncId), mAdPosition, request, false);
            ((TopOnInteractionExpressAd) baseInteraction).setLoadInteractionListener((errorMsg) -> {
                release(baseInteraction);
                if (index + 1 != ads.size()) {
                    loadAd(activity, data, index + 1, preload, platformIdFilter);
                }
            });
            AdStatus adStatus = new AdStatus(mAdPosition);
            adStatusHashMap.put(baseInteraction, adStatus);
            ((TopOnInteractionExpressAd) baseInteraction).setRenderSuccessInteractionListener(() -> {
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> TOP_ON渲染成功");
                AdRecordManager.insertRecord("插屏加载成功");
                if (!activity.isFinishing() && !preload) {
                    showAd(mAdPosition, activity);
                } else {
                    ModuleEventBean moduleEventBean = new ModuleEventBean();
                    moduleEventBean.setType(1);
                    moduleEventBean.setContent("插屏预加载完成");
                    AdRecordManager.eventCallback(moduleEventBean);
                }
            });
            ((TopOnInteractionExpressAd) baseInteraction).show(new AdPreloadActivity(activity), null);
        } else {
            // No wrapper or map entry is created here, and loadAd is not called again, so the
            // remaining entries in the list are not tried.
            log("no match platformId");
        }
    }

    /**
     * The parameter hides the static field of the same name and is only logged. Which ad is shown
     * is decided by getView alone.
     */
    private void showAd(String mAdPosition, Activity activity) {
        BaseInteraction view = getView();
        log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> adPosition =" + mAdPosition);
        if (view == null) {
            log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> interaction is null");
            return;
        }
        view.showInteraction(activity, new IInteractionAdCloseListener() {
            @Override
            public void onAdClose() {
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> onAdClose");
                if (mInteractionAdListener != null) {
                    mInteractionAdListener.onAdClose();
                }
                // The close is forwarded to the listener first. The wrapper is then destroyed and
                // removed, so the next load starts without it in the cache.
                release(view);
            }

            @Override
            public void onAdError() {
                // Only logs, and the entry stays in the map with its current status.
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> onAdError");
            }

            @Override
            public void onAdShow() {
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> onAdShow");
                if (mInteractionAdListener != null) {
                    mInteractionAdListener.onAdShow();
                }
            }
        });
    }


    /**
     * Marking the entry as shown makes isExits and getView skip it, though it stays in the map
     * until it is released. A wrapper that is not in the map changes nothing.
     */
    public synchronized void platformShow(BaseInteraction baseInteraction) {
        AdStatus adStatus = adStatusHashMap.get(baseInteraction);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this baseInteraction  was not found, please debug");
        }
    }

    /**
     * 广告释放
     */
    private synchronized void release(BaseInteraction baseInteraction) {
        // A wrapper that has already been released is no longer in the map, so calling release
        // again does not call destroyAd a second time.
        AdStatus adStatus = adStatusHashMap.get(baseInteraction);
        if (adStatus == null) {
            log("release: release failed, this adView was not found, please debug");
        } else {
            destroyAD(baseInteraction);
        }
    }

    /**
     * The SDK object is destroyed before its entry is removed.
     */
    private synchronized void destroyAD(BaseInteraction baseInteraction) {
        baseInteraction.destroyAd();
        adStatusHashMap.remove(baseInteraction);
    }

    /**
     * The body is empty, so messages passed here are not written anywhere. Only the Log.e calls
     * reach the system log.
     */
    private void log(String msg) {
    }

    /**
     * This class is loaded on first access from getInstance, which keeps creation lazy.
     */
    private static class InstanceHolder {
        private static final NativeInteractionAdHolder instance = new NativeInteractionAdHolder();
    }
}
