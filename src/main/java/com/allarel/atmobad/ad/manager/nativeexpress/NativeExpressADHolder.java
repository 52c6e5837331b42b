/*
 * Caches rendered native express ad views for the whole process, keyed by the view object, each
 * with an AdStatus that holds its position, two show flags and an optional owning UUID. A load
 * first checks the cache for a view bound to the caller's UUID or one not yet shown, and puts it
 * in the container. On a miss it fetches position data through PolicyManagerV5 on an IO thread and
 * builds a NativeExpressHolder on the main thread. When that succeeds, the view is stored, bound
 * to the UUID, and either shown or reported as preloaded. release(uuid) destroys the view bound to
 * that UUID and drops its entries.
 */
package com.allarel.atmobad.ad.manager.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.prisavia.library.base.utils.DebugToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.listener.ILoadNativeOutExpressListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.manager.status.AdStatus;
import com.allarel.atmobad.ad.util.AdPreloadActivity;
import com.allarel.atmobad.ad.util.AdRecordManager;
import com.allarel.atmobad.ad.util.ModuleEventBean;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NativeExpressADHolder {

    private static final String TAG = "prisavia-ad." + NativeExpressADHolder.class.getSimpleName();

    /**
     * 存放不同广告的唯一标识 和 实例
     */
    private final HashMap<View, AdStatus> AdStatusMap;

    /**
     * 穿山甲信息流广告
     */
    private final HashMap<View, TTNativeExpressAd> ttExpressADMap;

    /**
     * Both maps start empty. The putAdView methods fill them; release removes status entries and
     * ttAdDestroy removes TT entries.
     */
    private NativeExpressADHolder() {
        AdStatusMap = new HashMap<>();
        ttExpressADMap = new HashMap<>();
    }

    /**
     * The JVM initializes this class on first access from getInstance, so the single instance is
     * created lazily and without extra locking.
     */
    private static class InstanceHolder {
        private static final NativeExpressADHolder instance = new NativeExpressADHolder();
    }

    public static NativeExpressADHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Records skipSplashRate as the status probability; holderId is not assigned here, so
     * getAdView can return this view only as an unshown candidate.
     */
    private synchronized void putAdView(String adPosition, View adView, int skipSplashRate) {
        AdStatus status = new AdStatus(adPosition);
        status.probability = skipSplashRate;
        AdStatusMap.put(adView, status);
        log("putAdView: adPosition ==> " + adPosition + ", adView ==> " + adView);
    }

    /**
     * Putting a view that is already cached replaces its status with a fresh AdStatus, resetting
     * its show flags and owner.
     */
    public synchronized void putAdView(String adPosition, View adView) {
        AdStatusMap.put(adView, new AdStatus(adPosition));
        log("putAdView: adPosition ==> " + adPosition + ", adView ==> " + adView);
    }

    /**
     * Binds the view to uuid at once, so getAdView and release can find it by that id.
     */
    public synchronized void putAdView(String adPosition, View adView, UUID uuid) {
        AdStatus status = new AdStatus(adPosition);
        status.holderId = uuid;
        AdStatusMap.put(adView, status);
        log("putAdView: adPosition ==> " + adPosition + ", adView ==> " + adView);
    }

    /**
     * Also keeps the TTNativeExpressAd under the same view key, because release destroys any view
     * that is not a NativeExpressADView through this map.
     */
    public synchronized void putAdView4TT(String adPosition, View adView, TTNativeExpressAd ttExpressAD, int skipSplashRate) {
        AdStatus status = new AdStatus(adPosition);
        status.probability = skipSplashRate;
        AdStatusMap.put(adView, status);
        ttExpressADMap.put(adView, ttExpressAD);
        log("putAdView4TT: adPosition ==> " + adPosition + ", adView ==> " + adView);
    }

    /**
     * 展示广告
     *
     * @param context         当前环境
     * @param adContainerView 见渲染的容器
     */
    public synchronized boolean showAD(Context context, ViewGroup adContainerView, UUID uuid) {
        // A null container returns false before any lookup, so no status changes.
        if (adContainerView == null) {
            return false;
        }
        View adView = getAdView(uuid);
        if (adView != null) {
            // Marking UIShow before attaching stops later lookups with other UUIDs from picking
            // this view as a free candidate.
            uiShow(adView);
            AdStatus shownStatus = AdStatusMap.get(adView);
            // Rebinds the status to the caller's uuid, so a free view taken here now belongs to
            // that caller and release(uuid) will destroy it.
            if (shownStatus != null && uuid != null) {
                shownStatus.holderId = uuid;
            }
            try {
                // An Android view can have only one parent; addView throws IllegalStateException
                // if the view is still attached to an earlier container.
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                // Clears the container so only this ad is shown in it.
                adContainerView.removeAllViews();
                adContainerView.addView(adView);
                log("showAD: get ad success and show it work");
                AdRecordManager.insertRecord("信息流展示成功");
            } catch (java.lang.SecurityException e) {
                adContainerView.addView(adView);
            }
            return true;
        }
        log("showAD: none of ADs are available, please request a new one");
        return false;
    }

    /**
     * 判断是否存在可用的广告
     *
     * @return true：存在，false：不存在
     */
    public synchronized boolean isExitsEnableAd(UUID uuid) {
        // Runs the same lookup as showAD but changes no flags, so true means showAD with this uuid
        // would find a view.
        boolean isExits = getAdView(uuid) != null;
        log("showAD: isExitsEnableAd ==> " + isExits);
        return isExits;
    }

    /**
     * A status whose holderId equals uuid wins at once. Otherwise the last entry seen with both
     * flags false is kept, whatever its owner. HashMap order is unspecified, so with free views B
     * and C either may be returned. With a null uuid only free views qualify.
     */
    private synchronized View getAdView(UUID uuid) {
        Set<Map.Entry<View, AdStatus>> set = AdStatusMap.entrySet();
        View view = null;
        boolean isGetByHolderUid = false;
        log("getAdView start: holderId ==> " + uuid);
        for (Map.Entry<View, AdStatus> next : set) {
            AdStatus status = next.getValue();
            log("getAdView loop: holderId ==> " + status.holderId + ", adPosition ==> " + status.adPosition + ", UIShow ==> " + status.UIShow + ", platformShow ==> " + status.platformShow);
            if (uuid != null && uuid.equals(status.holderId)) {
                isGetByHolderUid = true;
                view = next.getKey();
                break;
            }
            if (!status.platformShow.get() && !status.UIShow.get()) {
                view = next.getKey();
            }
        }
        // These branches only log how the view was found; the returned value is the same either
        // way.
        if (!isGetByHolderUid && view != null) {
            log("getAdView finish: get by holderId was not found: adView ==> " + view);
        } else if (view != null) {
            log("getAdView finish: get by holderId: adView ==> " + view);
        } else {
            log("getAdView finish: available ad was not found");
        }
        return view;
    }

    /**
     * Only UIShow is set here; platformShow is set solely through the public platformShow method.
     */
    private synchronized void uiShow(View adView) {
        AdStatus adStatus = AdStatusMap.get(adView);
        if (adStatus != null) {
            adStatus.UIShow.set(true);
        } else {
            log("uiShow: update status failed, this adView was not found, please debug");
        }
    }

    /**
     * Either flag being true excludes the view from free-candidate selection, but a view bound to
     * a uuid is still returned for that uuid.
     */
    public synchronized void platformShow(View adView) {
        AdStatus adStatus = AdStatusMap.get(adView);
        if (adStatus != null) {
            adStatus.platformShow.set(true);
            log("platformShow: success update status");
        } else {
            log("platformShow: update status failed, this adView was not found, please debug");
        }
    }

    /**
     * Releases only the first view found bound to uuid, one per call. A null uuid returns before
     * any lookup.
     */
    public synchronized void release(UUID uuid) {
        if (uuid == null) {
            log("release: uuid not null");
            return;
        }
        View view = null;
        Set<Map.Entry<View, AdStatus>> set = AdStatusMap.entrySet();
        for (Map.Entry<View, AdStatus> entry : set) {
            if (entry.getValue() != null) {
                if (entry.getValue().holderId != null && entry.getValue().holderId.equals(uuid)) {
                    view = entry.getKey();
                    break;
                }
            }
        }
        if (view == null) {
            log("release: adView not found ,it(uuid) is exits?");
            return;
        }
        boolean gbDestroy = false;
        // A NativeExpressADView destroys itself; any other view is treated as a TT ad and looked
        // up in ttExpressADMap.
        if (view instanceof NativeExpressADView) {
            gdtAdDestroy((NativeExpressADView) view);
            gbDestroy = true;
        }
        if (!gbDestroy) {
            ttAdDestroy(view);
        }
        // The status is removed after the destroy call, so the view is no longer offered by
        // getAdView or showAD.
        AdStatusMap.remove(view);
        log("release: success");
    }

    /**
     * Returns true only when a TT ad was stored. Its entry is removed after destroy, so a second
     * call for the same view finds nothing.
     */
    private synchronized boolean ttAdDestroy(View adView) {
        TTNativeExpressAd ttNativeExpressAD = ttExpressADMap.get(adView);
        if (ttNativeExpressAD != null) {
            ttNativeExpressAD.destroy();
            ttExpressADMap.remove(adView);
            return true;
        }
        return false;
    }

    private synchronized void gdtAdDestroy(NativeExpressADView adView) {
        adView.destroy();
    }

    /**
     * 加载广告数据
     *
     * @param activity        中转界面
     * @param adContainerView 展示容器
     * @param adFuncId        广告位置
     * @param uuid            mUid
     */
    public void loadExpress(Activity activity, ViewGroup adContainerView, AdFuncId adFuncId, UUID uuid) {
        // The public overloads forward to the private loadExpress. splashProbability defaults to 0
        // and skipSplashRate to -1; both are passed through to NativeExpressHolder.loadAd
        // unchanged.
        loadExpress(activity, adContainerView, adFuncId, uuid, 0, false, -1);
    }

    public void preloadExpress(Context context, AdFuncId adFuncId, UUID uuid) {
        // Preload variants wrap the context in AdPreloadActivity and pass a new, unattached
        // RelativeLayout with onlyPreload true, so a successful load only caches the view.
        Activity activity = new AdPreloadActivity(context);
        loadExpress(activity, new RelativeLayout(activity), adFuncId, uuid, 0, true, -1);
    }

    /**
     * 加载广告数据
     *
     * @param activity        中转界面
     * @param adContainerView 展示容器
     * @param adFuncId        广告位置
     * @param uuid            mUid
     */
    public void loadExpress(Activity activity, ViewGroup adContainerView, int splashProbability, AdFuncId adFuncId, UUID uuid) {
        loadExpress(activity, adContainerView, adFuncId, uuid, splashProbability, false, -1);
    }

    public void preloadExpress(Context context, int splashProbability, AdFuncId adFuncId, UUID uuid) {
        Activity activity = new AdPreloadActivity(context);
        loadExpress(activity, new RelativeLayout(activity), adFuncId, uuid, splashProbability, true, -1);
    }

    public void loadExpress(Activity activity, ViewGroup adContainerView, AdFuncId adFuncId, UUID uuid, int skipRate) {
        loadExpress(activity, adContainerView, adFuncId, uuid, 0, false, skipRate);
    }

    public void preloadExpress(Context context, AdFuncId adFuncId, UUID uuid, int skipRate) {
        Activity activity = new AdPreloadActivity(context);
        loadExpress(activity, new RelativeLayout(activity), adFuncId, uuid, 0, true, skipRate);
    }

    private void loadExpress(Activity activity, ViewGroup adContainerView, AdFuncId adFuncId, UUID uuid, int splashProbability, boolean onlyPreload, int skipSplashRate) {
        log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + "检测是否有缓存 activity.isFinishing() = " + activity.isFinishing());
        // A cached view is shown without any request only while the activity is not finishing; a
        // finishing activity falls through and starts a new load.
        if (isExitsEnableAd(uuid) && !activity.isFinishing()) {
            log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + "有缓存 >>>>>>>>>>>>>" + "显示广告");
            showAD(activity, adContainerView, uuid);
            return;
        }
        if (adFuncId == null) {
            Log.e(TAG, "loadAd: mAdFuncId is release");
            return;
        }
        // The position request uses the enum ordinal. observableIO2Main moves delivery to the main
        // thread before loadNativeExpress builds views. Errors only toast and log.
        PolicyManagerV5.getInstance()
                .getPosition(adFuncId.ordinal(), 0)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(
                        data -> {
                            loadNativeExpress(activity, data, adContainerView, uuid, splashProbability, onlyPreload, skipSplashRate);
                        },
                        e -> {
                            DebugToastUtils.show(activity, "load ad 广告位错误" + e.getMessage());
                            Log.e(TAG, "onFailed: " + e.getMessage());
                        },
                        () -> {
                        }
                );
    }

    /**
     * 加载广告
     *
     * @param activity        中转界面
     * @param response        广告data
     * @param adContainerView 展现容器
     * @param uuid            mUid 保存广告实例的唯一标识 activity/fragment自己持有
     */
    public void loadNativeExpress(final Activity activity, AdPositionDyV5Response response, final ViewGroup adContainerView, UUID uuid, int splashProbability, boolean onlyPreload, int skipSplashRate) {
        // A null or empty ad list toasts the response's cause message, logs it and returns without
        // creating a holder.
        List<AdPositionDyV5Response.Ad> adList = response.getAds();
        if (adList == null || adList.isEmpty()) {
            String errMsg = "loadAd onFailed: data.getAds() Failed" + response.getCauseMsg();
            if (activity != null) {
                DebugToastUtils.show(activity, response.getCauseMsg());
            }
            Log.e(TAG, "onFailed: data.getAds() Failed " + errMsg);
            return;
        }
        // 这里取 List 的第一个
        final Integer adFuncId = adList.get(0).getAdFuncId();
        // Rendering uses its own AdPreloadActivity wrapper and a detached RelativeLayout, so
        // adContainerView is used only when showAD attaches the finished view.
        Activity activity2 = new AdPreloadActivity(activity);
        final RelativeLayout relativeLayout = new RelativeLayout(activity2);
        NativeExpressHolder nativeExpressHolder = new NativeExpressHolder(AdFuncId.get(adFuncId), relativeLayout, activity2);
        // Of these callbacks, only onSuccess and onFail act.
        nativeExpressHolder.setILoadNativeOutExpressListener(new ILoadNativeOutExpressListener() {
            @Override
            public void onAdLoadSuccess() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdLoad() {

            }

            @Override
            public void onAdLoadFail(String s) {

            }

            @Override
            public void onLoad() {

            }

            @Override
            public void onShow(Integer integer) {

            }

            @Override
            public void onSuccess(boolean isCsj, Integer adFuncId, Integer skipSplashRate, String adPosition) {
                View adView = nativeExpressHolder.getAdView();
                // The CSJ path keeps the TTNativeExpressAd so that release can destroy it. The
                // other path stores no skip rate. Both views are bound to the holder uuid, which
                // showAD and release look them up by.
                if (isCsj) {
                    NativeExpressADHolder.getInstance().putAdView4TT(adPosition, adView, nativeExpressHolder.getByteDanceNativeExpressAd().getTTNativeExpressAd(), skipSplashRate);
                    log(String.format("csj - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                } else {
                    NativeExpressADHolder.getInstance().putAdView(adPosition, adView);
                    log(String.format("其他 - AdFuncId : %s 信息流广告预加载渲染成功 skipSplashRate %s", adFuncId, skipSplashRate));
                }
                // The put just above always creates an entry for adView, so this lookup is
                // non-null, and the view becomes owned by uuid.
                AdStatusMap.get(adView).holderId = uuid;
                log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> " + "渲染完成了 >>>>>>>>>>>>>activity.isFinishing() = " + activity.isFinishing());
                AdRecordManager.insertRecord("信息流加载成功");
                // Example: preloadExpress sets onlyPreload, so a type-1 event is sent and the view
                // stays cached under uuid; a later loadExpress with the same uuid then finds it
                // and shows it without a request.
                if (!activity.isFinishing() && !onlyPreload) {
                    NativeExpressADHolder.this.showAD(activity, adContainerView, uuid);
                } else {
                    ModuleEventBean moduleEventBean = new ModuleEventBean();
                    moduleEventBean.setType(1);
                    moduleEventBean.setContent("信息流预加载完成");
                    AdRecordManager.eventCallback(moduleEventBean);
                }
            }

            // Nothing is cached on failure; the outcome is only recorded and sent as a type-1
            // event.
            @Override
            public void onFail(String msg) {
                // 加载失败
                AdRecordManager.insertRecord("信息流加载失败");
                ModuleEventBean moduleEventBean = new ModuleEventBean();
                moduleEventBean.setType(1);
                moduleEventBean.setContent("信息流加载失败");
                AdRecordManager.eventCallback(moduleEventBean);
            }
        });
        // Passes the response together with splashProbability and skipSplashRate to the holder,
        // which reports back through the listener above.
        nativeExpressHolder.loadAd(response, 1, 0, splashProbability, 0, skipSplashRate);
    }

    private void log(String log) {
    }
}
