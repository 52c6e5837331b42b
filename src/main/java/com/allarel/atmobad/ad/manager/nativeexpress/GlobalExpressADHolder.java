/*
 * Process-wide cache of rendered native express ad views, keyed by the view itself. For each view
 * it keeps the ad position, an optional holder UUID, a skip probability and two flags: one set
 * when this class puts the view in a container, one set through platformShow. The
 * loadNativeExpress methods render an ad through a NativeExpressHolder built on an
 * AdPreloadActivity and register the result with putAdView or putAdView4TT. showAD, getView and
 * isExits later find views by holder id or by free position. release(View) destroys a view only
 * after platformShow and otherwise returns it to the pool, while release(UUID) always destroys;
 * paired TTNativeExpressAd objects live in a second map so they can be destroyed with their view.
 */
package com.allarel.atmobad.ad.manager.nativeexpress;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.prisavia.library.base.utils.DebugToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.listener.ILoadNativeOutExpressListener;
import com.allarel.atmobad.ad.util.AdPreloadActivity;
import com.allarel.atmobad.ad.util.ScreenKit;
import com.qq.e.ads.nativ.NativeExpressADView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalExpressADHolder {

    private static final String TAG = "prisavia-ad." + GlobalExpressADHolder.class.getSimpleName();
    /**
     * While this is false, log() writes nothing, so every log call in this class does nothing.
     */
    private static final boolean DEBUG_FLAG = false;

    /**
     * Pixel width and height cached per ad position; initSize stores height 0, so the height
     * getters return 0 for the positions it fills.
     */
    private static class AdSize {
        private int width;
        private int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        @SuppressWarnings("unused")
        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        @SuppressWarnings("unused")
        public void setHeight(int height) {
            this.height = height;
        }
    }


    /**
     * Receives callbacks forwarded from the single-position loadNativeExpress; showAD also calls
     * onAdShow after a clean attach and onNextPreLoad whenever it hands out a view.
     */
    public interface AdHolderListener {

        void onAdLoad();

        void onAdLoadSuccess();

        void onAdLoadFail(String msg);

        void onSDKLoad();

        void onSDKLoadSuccess();

        void onSDKLoadFail(String msg);

        void onAdShow();

        void onAdClick();

        void onNextPreLoad();
    }

    /**
     * Per-view state. UIShow is set when this class places the view in a container and is cleared
     * by release(View) if platformShow was never called. platformShow is never cleared, and it
     * decides whether release destroys or recycles the view.
     */
    private static class ADStatus {
        private final AtomicBoolean UIShow = new AtomicBoolean(false);
        private final AtomicBoolean platformShow = new AtomicBoolean(false);
        private final AdFuncId adFuncId;

        private ADStatus(AdFuncId adFuncId) {
            this.adFuncId = adFuncId;
        }

        /**
         * Set at registration or replaced by uiShow; a holderId lookup in getAdView ignores both
         * flags, so the same owner can fetch its view again after it was shown.
         */
        public UUID holderId;

        @SuppressWarnings("unused")
        // 跳过概率
        public int probability = 0;

    }

    private GlobalExpressADHolder() {
    }

    /**
     * Holder-class idiom: the instance is created when getInstance first touches InstanceHolder,
     * and class initialisation guarantees that happens once.
     */
    private static class InstanceHolder {
        private static final GlobalExpressADHolder instance = new GlobalExpressADHolder();
    }

    public static GlobalExpressADHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Registering the same view again replaces its ADStatus, which resets both flags, holderId and
     * probability.
     */
    private final HashMap<View, ADStatus> adStatusMap = new HashMap<>();
    /**
     * Only views registered through a putAdView4TT overload have an entry here; ttAdDestroy
     * removes it.
     */
    private final HashMap<View, TTNativeExpressAd> ttExpressADMap = new HashMap<>();

    /**
     * 初始化广告尺寸
     *
     * @param context {@link Context}
     */
    public void initSize(Context context) {
        // Example: with a 1080 px screen and dp2px(context, 100) returning 300, both positions get
        // width 780 px and height 0; before this runs, the width getters return 0.
        adSizeHashMap.put(AdFuncId.BusinessFeed, new AdSize(ScreenKit.getScreenWidth(context) - ScreenKit.dp2px(context, 100), 0));
        adSizeHashMap.put(AdFuncId.ScreenoffFeed, new AdSize(ScreenKit.getScreenWidth(context) - ScreenKit.dp2px(context, 100), 0));
    }

    /**
     * Like the public two-argument form, but it also stores the skip probability that
     * getSkipProbability reads back; holderId stays null.
     */
    private synchronized void putAdView(AdFuncId adFuncId, View adView, int probability) {
        ADStatus adStatus = new ADStatus(adFuncId);
        adStatus.probability = probability;
        adStatusMap.put(adView, adStatus);
        log("putAdView: adFuncId ==> " + adFuncId + ", adView ==> " + adView);
    }

    /**
     * 记录广告及其广告位 id
     *
     * @param adFuncId 广告位 id
     * @param adView   广告 view
     */
    public synchronized void putAdView(AdFuncId adFuncId, View adView) {
        // Stores the view with holderId null, probability 0 and both flags false, so position
        // lookups treat it as free.
        ADStatus adStatus = new ADStatus(adFuncId);
        adStatusMap.put(adView, adStatus);
        log("putAdView: adFuncId ==> " + adFuncId + ", adView ==> " + adView);
    }

    /**
     * With a holderId set, getAdView returns this view to that id whatever its flags, before any
     * position match.
     */
    public synchronized void putAdView(AdFuncId adFuncId, View adView, UUID holderId) {
        ADStatus adStatus = new ADStatus(adFuncId);
        adStatus.holderId = holderId;
        adStatusMap.put(adView, adStatus);
        log("putAdView: adFuncId ==> " + adFuncId + ", adView ==> " + adView);
    }

    public synchronized void putAdView4TT(AdFuncId adFuncId, View adView, TTNativeExpressAd ttExpressAdView, int probability) {
        UUID holderId = null;
        // A null holderId means the view can only be found by its ad position.
        putAdView4TT(adFuncId, adView, ttExpressAdView, probability, holderId);
    }

    /**
     * 传入 id
     *
     * @param adFuncId        s1.{@link AdFuncId}
     * @param adView          s2.{@link View}
     * @param ttExpressAdView s3.{@link TTNativeExpressAd}
     * @param probability     跳过概率
     * @param holderId        s4.{@link UUID}
     */
    public synchronized void putAdView4TT(AdFuncId adFuncId, View adView,
                                          TTNativeExpressAd ttExpressAdView, int probability, UUID holderId) {
        ADStatus adStatus = new ADStatus(adFuncId);
        adStatus.holderId = holderId;
        adStatus.probability = probability;
        adStatusMap.put(adView, adStatus);
        // Overwrites any TTNativeExpressAd previously paired with this view.
        ttExpressADMap.put(adView, ttExpressAdView);
        log("putAdView4TT: adFuncId ==> " + adFuncId + ", adView ==> " + adView);
    }

    public synchronized void putAdView4TT(AdFuncId adFuncId, View adView, TTNativeExpressAd ttExpressAdView) {
        ADStatus adStatus = new ADStatus(adFuncId);
        adStatusMap.put(adView, adStatus);
        ttExpressADMap.put(adView, ttExpressAdView);
        log("putAdView4TT: adFuncId ==> " + adFuncId + ", adView ==> " + adView);
    }

    public synchronized void putAdViewAndShow(AdFuncId adFuncId, View adView, ViewGroup adContainer, UUID holderId) {
        // The view is first registered as free; only when a container is given is it marked UIShow
        // under holderId and made the container's only child. With a null container it stays in
        // the pool for position lookups.
        putAdView(adFuncId, adView);
        if (adContainer != null) {
            uiShow(adView, holderId);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            log("putAdViewAndShow: adFuncId ==> " + adFuncId + ", adView ==> " + adView + ", holderId ==> " + holderId);
        }
    }

    public synchronized void putAdViewAndShow4TT(AdFuncId adFuncId, View adView, TTNativeExpressAd ttExpressAdView, ViewGroup adContainer, UUID holderId) {
        // Same steps as putAdViewAndShow, but the TTNativeExpressAd is paired so that a later
        // release can destroy it.
        putAdView4TT(adFuncId, adView, ttExpressAdView);
        if (adContainer != null) {
            uiShow(adView, holderId);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            log("putAdViewAndShow4TT: adFuncId ==> " + adFuncId + ", adView ==> " + adView + ", holderId ==> " + holderId);
        }
    }

    public synchronized boolean showAD(Context context, AdFuncId adFuncId, ViewGroup adContainerGroup, UUID holderId) {
        return showAD(context, adFuncId, adContainerGroup, holderId, null);
    }

    /**
     * 从缓存中取出广告并展示到容器中
     * @param context 上下文
     * @param adFuncId 广告位 ID
     * @param adContainerGroup 广告容器
     * @param holderId 持有者 id
     * @param adHolderListener 广告状态监听器
     * @return 是否展示成功
     */
    public synchronized boolean showAD(Context context,
                                       AdFuncId adFuncId,
                                       ViewGroup adContainerGroup,
                                       UUID holderId,
                                       AdHolderListener adHolderListener) {
        // A null container returns false before any lookup, so no view is marked as shown.
        if (adContainerGroup == null) {
            return false;
        }
        View adView = getAdView(adFuncId, holderId);
        if (adView != null) {
            // The view is marked UIShow and bound to holderId before it is attached. A later
            // showAD with the same holderId gets this same view, and position lookups now skip it.
            uiShow(adView, holderId);
            try {
                // A view can have only one parent, so it is detached from any earlier container
                // before the target is cleared and given the view.
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                adContainerGroup.removeAllViews();
                adContainerGroup.addView(adView);
                log("showAD: get ad success and show it work");
                if (adHolderListener != null) {
                    adHolderListener.onAdShow();
                }
            } catch (SecurityException securityException) {
                //add child, parent must be null.
                adContainerGroup.addView(adView);
            }
            // Runs on both the normal and the SecurityException path, whereas onAdShow above runs
            // only when the attach went through.
            if (adHolderListener != null) {
                adHolderListener.onNextPreLoad();
            }
            return true;
        }
        log("showAD: none of ADs are available, please request a new one");
        return false;
    }

    public View getView(UUID holderId) {
        // With a null position, only a holderId match returns a view, whatever its flags, unless a
        // stored status also has a null position.
        return getAdView(null, holderId);
    }

    public synchronized View isExits(AdFuncId adFuncId) {
        // Returns a free view for the position without marking it, so a later showAD can still
        // hand it out; null when none is free.
        return getAdView(adFuncId, null);
    }

    public synchronized boolean isExitsEnableAd(AdFuncId adFuncId) {
        View adView = isExits(adFuncId);
        boolean isExits = adView != null;
        log("showAD: isExitsEnableAd ==> " + isExits);
        return isExits;
    }

    /**
     * Gives 0 for unknown views and for views registered without a probability.
     */
    public int getSkipProbability(View adView) {
        ADStatus adStatus = adStatusMap.get(adView);
        return adStatus != null ? adStatus.probability : 0;
    }

    /**
     * get ad if Available
     *
     * @param adFuncId s1. {@link AdFuncId}
     * @param holderId s2. {@link UUID}
     * @return {@link View}
     */
    private synchronized View getAdView(AdFuncId adFuncId, UUID holderId) {
        // Scans the whole map. A holderId match ends the scan and wins regardless of flags;
        // otherwise the last visited entry with the same position and neither flag set is kept.
        // HashMap order is unspecified, so when several free views share a position, insertion
        // order does not decide which one is returned.
        View adView = null;
        Set<Map.Entry<View, ADStatus>> entrySet = adStatusMap.entrySet();
        boolean foundHolderId = false;
        log("getAdView start: adFuncId ==> " + adFuncId + ", holderId ==> " + holderId);
        for (Map.Entry<View, ADStatus> of : entrySet) {
            ADStatus status = of.getValue();
            log("getAdView loop: adFuncId ==> " + status.adFuncId + ", holderId ==> " + status.holderId + ", UIShow ==> " + status.UIShow + ", platformShow ==> " + status.platformShow);
            // holderId 优先级更高
            if (holderId != null && holderId.equals(status.holderId)) {
                foundHolderId = true;
                adView = of.getKey();
                break;
            }
            // 按广告位匹配尚未展示的广告
            if (status.adFuncId == adFuncId) {
                if (!status.platformShow.get() && !status.UIShow.get()) {
                    adView = of.getKey();
                }
            }
        }
        if (foundHolderId) {
            log("getAdView finish: get by holderId: adView ==> " + adView + ", holderId ==> " + holderId);
        } else if (adView != null) {
            log("getAdView finish: get by holderId was not found: adView ==> " + adView + ", holderId ==> " + holderId);
        } else {
            log("getAdView finish: available ad was not found");
        }
        return adView;
    }

    private synchronized void uiShow(View adView, UUID holderId) {
        // For a view missing from the map this only logs, and showAD's caller still attaches it.
        ADStatus adStatus = adStatusMap.get(adView);
        if (adStatus != null) {
            // keep order
            adStatus.UIShow.set(true);
            adStatus.holderId = holderId;
        } else {
            log("uiShow: update status failed, this adView was not found, please debug");
        }
    }

    /**
     * Once this flag is set, the view is never again offered by position, loadNativeExpress stops
     * counting it as a pending cache, and release(View) destroys it instead of recycling it.
     */
    public synchronized void platformShow(View adView) {
        ADStatus adStatus = adStatusMap.get(adView);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this adView was not found, please debug");
        }
    }

    /**
     * Example: a view shown by showAD but never passed to platformShow has UIShow cleared. Its
     * holderId stays in place, and it becomes free for position lookups again. A view passed to
     * platformShow is destroyed and removed from both maps.
     */
    public synchronized void release(View adView) {
        ADStatus adStatus = adStatusMap.get(adView);
        if (adStatus == null) {
            log("release: release failed, this adView was not found, please debug");
            return;
        }
        if (adStatus.platformShow.get()) {
            log("release: platform has showed this ad, do release");
            destroyAD(adView);
        } else {
            log("release: platform have not shown this ad, do reset");
            adStatus.UIShow.set(false);
        }
    }

    /**
     * 无论是否展示都会遍历map释放掉,
     * 主要用户 map 释放
     *
     * @param holderId s1. {@link UUID}
     */
    public synchronized void release(UUID holderId) {
        // Statuses with a null holderId are skipped by the loop anyway, so a null argument could
        // not match.
        if (holderId == null) {
            log("release: uuid not null");
            return;
        }
        View adView = null;
        Set<Map.Entry<View, ADStatus>> entrySet = adStatusMap.entrySet();
        // Only the first view found with this holderId is released; any other view sharing it
        // stays cached.
        for (Map.Entry<View, ADStatus> of : entrySet) {
            ADStatus status = of.getValue();
            if (status != null && status.holderId != null && status.holderId.equals(holderId)) {
                adView = of.getKey();
                break;
            }
        }
        if (adView == null) {
            log("release: adView not found ,it(uuid) is exits?");
            return;
        }
        // NativeExpressADView instances are destroyed directly; any other view is looked up in
        // ttExpressADMap, and one found in neither map is only dropped from the status map.
        boolean isGdtAdView = false;
        if (adView instanceof NativeExpressADView) {
            isGdtAdView = true;
            NativeExpressADView gdtExpressAdView = (NativeExpressADView) adView;
            gdtAdDestroy(gdtExpressAdView);
        }
        if (!isGdtAdView) {
            ttAdDestroy(adView);
        }
        adStatusMap.remove(adView);
        log("release: success");
    }

    /**
     * Same destroy-and-remove steps as release(UUID), reached from release(View) for views the
     * platform has shown.
     */
    private synchronized void destroyAD(View adView) {
        boolean isGdtAdView = false;
        if (adView instanceof NativeExpressADView) {
            isGdtAdView = true;
            NativeExpressADView gdtExpressAdView = (NativeExpressADView) adView;
            gdtAdDestroy(gdtExpressAdView);
        }
        if (!isGdtAdView) {
            ttAdDestroy(adView);
        }
        adStatusMap.remove(adView);
    }

    /**
     * Returns false when the view was registered without a TTNativeExpressAd, for example through
     * putAdView, and then changes nothing.
     */
    private synchronized boolean ttAdDestroy(View adView) {
        boolean isContains = false;
        TTNativeExpressAd ttExpressAdView = ttExpressADMap.get(adView);
        if (ttExpressAdView != null) {
            ttExpressAdView.destroy();
            isContains = true;
            ttExpressADMap.remove(adView);
        }
        return isContains;
    }

    private synchronized void gdtAdDestroy(NativeExpressADView adView) {
        adView.destroy();
    }

    /**
     * 这里做广告宽高的缓存
     */
    private static final HashMap<AdFuncId, AdSize> adSizeHashMap = new HashMap<>();

    /**
     * 获取广告的宽度
     *
     * @param adFuncId {@link AdFuncId}
     * @return 宽度
     */
    public static int getAdWidth(AdFuncId adFuncId) {
        // Pixel width stored by initSize, or 0 for a position that has no entry.
        return adSizeHashMap.get(adFuncId) != null ? adSizeHashMap.get(adFuncId).getWidth() : 0;
    }

    /**
     * 获取 dp 的宽
     */
    public static int getAdWidthDp(Context context, AdFuncId adFuncId) {
        // Converts the stored pixel width with ScreenKit.px2dp; an unknown position converts 0.
        return ScreenKit.px2dp(context, adSizeHashMap.get(adFuncId) != null ? adSizeHashMap.get(adFuncId).getWidth() : 0);
    }

    /**
     * 获取广告的高度
     *
     * @param adFuncId {@link AdFuncId}
     * @return 高度
     */
    public static int getAdHeight(AdFuncId adFuncId) {
        // Positions filled by initSize return 0 here, since it stores height 0.
        return adSizeHashMap.get(adFuncId) != null ? adSizeHashMap.get(adFuncId).getHeight() : 0;
    }

    public static int getAdHeightDp(Context context, AdFuncId adFuncId) {
        return ScreenKit.px2dp(context, adSizeHashMap.get(adFuncId) != null ? adSizeHashMap.get(adFuncId).getHeight() : 0);
    }

    public void loadNativeExpress(Context context, AdFuncId adFuncId) {
        loadNativeExpress(context, adFuncId, null);
    }

    /**
     *
     * @param context 上下文
     * @param adFuncId 广告位 ID
     * @param adHolderListener 广告状态监听器
     */
    public void loadNativeExpress(Context context, AdFuncId adFuncId, AdHolderListener adHolderListener) {
        // Skips the load while any registered view for this position has not gone through
        // platformShow. This includes views already placed in a container by showAD, so such a
        // view blocks a new preload until platformShow is called or it is destroyed.
        Collection<ADStatus> adViews = adStatusMap.values();
        if (!adViews.isEmpty()) {
            for (ADStatus adStatus : adViews) {
                if (adStatus != null && adStatus.adFuncId.equals(adFuncId) && !adStatus.platformShow.get()) {
                    log(String.format("已经存在一个相同id %s广告缓存,此次不执行广告缓存", adFuncId));
                    return;
                }
            }
        }
        // The width comes from the ScreenoffFeed entry whatever adFuncId is, converted to dp; it
        // is 0 if initSize has not run.
        int widthDp = ScreenKit.px2dp(context, getAdWidth(AdFuncId.ScreenoffFeed));
        // The holder renders into a fresh RelativeLayout on an AdPreloadActivity built from the
        // given context, not into any container the caller owns.
        AdPreloadActivity preLoadActivity = new AdPreloadActivity(context);
        ViewGroup nativeExpressContainer = new RelativeLayout(preLoadActivity);
        NativeExpressHolder preLoadHolder = new NativeExpressHolder(adFuncId, nativeExpressContainer, preLoadActivity);
        // The listener is attached before the load call below, so callbacks from that load can
        // reach it.
        preLoadHolder.setILoadNativeOutExpressListener(new ILoadNativeOutExpressListener() {
            @Override
            public void onLoad() {
                if (adHolderListener != null) {
                    adHolderListener.onSDKLoad();
                }
            }

            @Override
            public void onSuccess(boolean platform, Integer adFuncId, Integer skipSplashRate, String posId) {
                // The rendered view is registered without a holderId, so it can only be taken
                // later by position. The callback's adFuncId shadows the method parameter and is
                // used for registration. When platform is true, the TTNativeExpressAd and skip
                // rate are stored too, so release can destroy the ad.
                View adView = preLoadHolder.getAdView();
                if (platform) {
                    GlobalExpressADHolder.getInstance().putAdView4TT(
                            AdFuncId.get(adFuncId),
                            adView, preLoadHolder.getByteDanceNativeExpressAd().getTTNativeExpressAd(), skipSplashRate);
                    log(String.format("csj - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                } else {
                    GlobalExpressADHolder.getInstance().putAdView(AdFuncId.get(adFuncId), adView);
                    log(String.format("其他 - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                }
                if (adHolderListener != null) {
                    adHolderListener.onSDKLoadSuccess();
                }
            }

            @Override
            public void onFail(String posId) {
                if (adHolderListener != null) {
                    adHolderListener.onSDKLoadFail(posId);
                }
            }

            @Override
            public void onShow(Integer adFuncId) {
                if (adHolderListener != null) {
                    adHolderListener.onAdShow();
                }
            }

            @Override
            public void onAdLoad() {
                if (adHolderListener != null) {
                    adHolderListener.onAdLoad();
                }
            }

            @Override
            public void onAdLoadSuccess() {
                if (adHolderListener != null) {
                    adHolderListener.onAdLoadSuccess();
                }
            }

            @Override
            public void onAdLoadFail(String errorMsg) {
                if (adHolderListener != null) {
                    adHolderListener.onAdLoadFail(errorMsg);
                }
            }

            @Override
            public void onAdClick() {
                if (adHolderListener != null) {
                    adHolderListener.onAdClick();
                }
            }
        });
        preLoadHolder.loadNativeExpress(1, widthDp, 0);

    }

    /**
     * 预加载接口
     *
     * @param data 数据流
     */
    public void loadNativeExpress(Context context, AdPositionDyV5Response
            data, OnPreListener onPreListener) {
        // A missing or empty ad list reports onAdLoadFail with the response's cause message, plus
        // a debug toast when context is non-null, and stops before any SDK work.
        List<AdPositionDyV5Response.Ad> ads = data.getAds();
        if (ads == null || ads.isEmpty()) {
            String errorMsg = "loadAd onFailed: data.getAds() Failed" + data.getCauseMsg();
            if (context != null) {
                DebugToastUtils.show(context, data.getCauseMsg());
            }
            Log.e(TAG, "onFailed: data.getAds() Failed " + errorMsg);
            if (onPreListener != null) {
                onPreListener.onAdLoadFail(errorMsg);
            }
            return;
        }
        // Here onAdLoadSuccess only means the response carried ads; render results arrive later
        // through the listener callbacks below.
        if (onPreListener != null) {
            onPreListener.onAdLoadSuccess();
        }
        // Only the first ad's position is used to build the holder, while loadAd receives the
        // whole response; the width is the BusinessFeed size in dp.
        AdPositionDyV5Response.Ad ad = ads.get(0);
        Integer adFuncId = ad.getAdFuncId();
        AdPreloadActivity preLoadActivity = new AdPreloadActivity(context);
        ViewGroup nativeExpressContainer = new RelativeLayout(preLoadActivity);
        NativeExpressHolder preLoadHolder = new NativeExpressHolder(AdFuncId.get(adFuncId), nativeExpressContainer, preLoadActivity);
        preLoadHolder.loadAd(data, 1, 0,
                getAdWidthDp(context, AdFuncId.BusinessFeed),
                0,
                -1);
        preLoadHolder.setILoadNativeOutExpressListener(new ILoadNativeOutExpressListener() {
            @Override
            public void onLoad() {
                if (onPreListener != null) {
                    onPreListener.onSdkLoad();
                }
            }

            @Override
            public void onSuccess(boolean platform, Integer adFuncId, Integer skipSplashRate, String posId) {
                View adView = preLoadHolder.getAdView();
                // Each successful render gets a fresh random holderId. The id is stored with the
                // view and passed to onAdd and then onCacheOk, and the caller needs it to fetch
                // the view through showAD or getView and to free it with release(UUID).
                UUID holderId = UUID.randomUUID();
                if (platform) {
                    GlobalExpressADHolder.getInstance().putAdView4TT(
                            AdFuncId.get(adFuncId),
                            adView, preLoadHolder.getByteDanceNativeExpressAd().getTTNativeExpressAd(), skipSplashRate, holderId);
                    log(String.format("csj - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                } else {
                    GlobalExpressADHolder.getInstance().putAdView(AdFuncId.get(adFuncId), adView, holderId);
                    log(String.format("其他 - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                }
                if (onPreListener != null) {
                    onPreListener.onAdd(holderId);
                }
                if (onPreListener != null) {
                    onPreListener.onCacheOk(adView, holderId);
                }
            }

            @Override
            public void onFail(String posId) {
                if (onPreListener != null) {
                    onPreListener.onSdkFail(posId);
                }
            }

            @Override
            public void onShow(Integer adFuncId) {
                if (onPreListener != null) {
                    onPreListener.onShow();
                }
            }

            // Load-stage callbacks are ignored on this path; the response-level result was already
            // reported before the load started.
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFail(String errorMsg) {
            }
        });
    }

    /**
     * Callbacks for the response-driven preload: onAdLoadSuccess or onAdLoadFail comes first, then
     * the holder's callbacks, where onAdd is followed by onCacheOk with the same holderId.
     */
    public interface OnPreListener {
        void onShow();

        @SuppressWarnings("unused")
        void onSdkLoad();

        @SuppressWarnings("unused")
        void onSdkFail(String errorMsg);

        void onCacheOk(View adView, UUID holderId);

        void onAdLoadSuccess();

        void onAdd(UUID holderId);

        void onAdLoadFail(String errorMsg);
    }

    private void log(String msg) {
        if (DEBUG_FLAG) {
            Log.d(TAG, msg);
        }
    }

    private Disposable subscribe;

}
