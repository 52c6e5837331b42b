/*
 * Loads splash-ad configuration first, then tries the configured ad platforms one at a time until
 * one of them loads. loadSplash fetches the splash position through the short-timeout request,
 * stores the response in data and notifies the caller. loadAd depends on that result: when data is
 * missing or has no ads, it calls action() on the splash listener at once. initAd takes the ad at
 * the given index, builds a report request and a platform-specific splash object, and on a load
 * failure moves to the next index. When the last ad fails or the list is used up, action() is
 * called, and the singleton keeps data and the subscription across calls.
 */
package com.allarel.atmobad.ad.manager.splash;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.SplashAdPositionCall;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceSplashAd;
import com.allarel.atmobad.ad.adplatform.donews.ad.DoNewsSplashAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtSplashAd;
import com.allarel.atmobad.ad.adplatform.kj.ad.KjSplashAd;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnSplashAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadSplashListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.util.AdRecordManager;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class SplashAdManager {
    private String TAG = "prisavia-ad.SplashAdManager";

    /**
     * Subscription of the latest loadSplash request; destroy disposes it so that its callbacks no
     * longer fire.
     */
    private Disposable subscribe;
    /**
     * Last position response received; it is replaced on each successful loadSplash and read by
     * initAd.
     */
    private AdPositionDyV5Response data;
    private SplashAdPositionCall callListener;

    public AdPositionDyV5Response getData() {
        return data;
    }


    /**
     * Holder idiom: the JVM creates the instance on first access to the holder class, with no
     * explicit locking.
     */
    private static class SplashAdManagerHolder {
        public static SplashAdManager instance = new SplashAdManager();
    }


    public static SplashAdManager getInstance() {
        return SplashAdManagerHolder.instance;
    }

    /**
     * 优先调用，拿到广告位信息，然后再load
     */
    public void loadSplash(SplashAdPositionCall callListener) {
        this.callListener = callListener;
         // Overwrites any earlier subscription without disposing it, so destroy can cancel only
         // the newest request.
         subscribe = PolicyManagerV5.getInstance().getPositionByShortTimeOut(AdFuncId.Splash.ordinal())
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(new Consumer<AdPositionDyV5Response>() {
                    @Override
                    public void accept(AdPositionDyV5Response adPositionDyV5Response) {
                        // Stored before onSuccess, so a loadAd issued from that callback finds the
                        // data.
                        SplashAdManager.this.data = adPositionDyV5Response;
                        if (callListener != null) {
                            callListener.onSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (callListener != null) {
                            // Only the Throwable's message is passed on; for non-zero server codes
                            // it is the text built in PolicyManagerV5.
                            callListener.onError(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    // Completion without an item, as when PolicyManagerV5 has no Retrofit, reaches
                    // neither listener method.
                    @Override
                    public void run() {

                    }
                });
    }

    /**
     * Cancels only the pending position request; the stored data is kept.
     */
    public void destroy() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }


    /**
     * Starts the fallback chain at index 0.
     */
    public void loadAd(Activity activity, ViewGroup viewGroupContainer, SplashCallListener callListener) {
        initAd(activity, viewGroupContainer, callListener, 0);
    }

    private void initAd(Activity activity, ViewGroup viewGroupContainer, SplashCallListener callListener, int position) {
        // loadSplash has not succeeded yet, so action() is called at once and no ad loads.
        if (getData() == null) {
            Log.e(TAG, "data is null");
            callListener.action();
            return;
        }

        List<AdPositionDyV5Response.Ad> ads = data.getAds();

        if (ads == null || ads.isEmpty()) {
            Log.e(TAG, "onFailed: data.getAds() Failed " + data.getCauseMsg());
            callListener.action();
            return;
        }

        // A new listener is built for each index and captures position, so a failure advances
        // exactly one step past the ad that failed.
        ILoadSplashListener loadSplashListener = new ILoadSplashListener() {

            @Override
            public void onGdtContainerError() {

            }

            @Override
            public void onLoaded() {
                // Records a load event in AdRecordManager; the show callback below records a show
                // event the same way.
                AdRecordManager.insertRecord("启屏加载成功");
            }

            @Override
            public void onShow() {
                AdRecordManager.insertRecord("启屏展示成功");
            }

            @Override
            public void onFail(String message) {
                // Example with 3 ads: a failure at index 1 loads index 2; a failure at index 2
                // equals size - 1 and ends the chain with action().
                if (position == ads.size() - 1) {
                    // 走到了最后
                    callListener.action();
                } else {
                    initAd(activity, viewGroupContainer, callListener, position + 1);
                }
            }
        };

        // Guard for an index past the end of the list, ending the chain the same way.
        if (position >= ads.size()) {
            callListener.action();
            return;
        }

        AdPositionDyV5Response.Ad ad = ads.get(position);
        int adPlatformId = ad.getAdPlatformId();
        String positionId = ad.getPositionId();

        boolean canSkip;
        // Skipping stays allowed unless extra exists and skipEnable is explicitly false. A missing
        // extra or a null flag gives true.
        if (ad.getExtra() == null || ad.getExtra().getSkipEnable() == null || ad.getExtra().getSkipEnable()) {
            canSkip = true;
        } else {
            canSkip = false;
        }
        Integer adFuncId = ad.getAdFuncId();

        // Each attempt gets its own report request, with this ad's function and platform ids plus
        // the response's scene and group ids.
        AdPositionDyV5ReportRequest reportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                .withAdFuncId(adFuncId)
                .withSceneId(data.getSceneId())
                .withGroupId(data.getGroupId())
                .withAdPlatformId(ad.getAdPlatformId())
                .build();

        // Ids of 100 and above pick the same SDK as the id minus 100, e.g. 103 and 3. Every
        // platform gets the raw adPlatformId.
        int platformId = adPlatformId;
        if (platformId >= 100) {
            platformId -= 100;
        }

        // Matched against AdPlatform ordinals, so the mapping depends on the enum's declaration
        // order.
        if (platformId == AdPlatform.CSJ.ordinal()) {
            new ByteDanceSplashAd(positionId, viewGroupContainer, callListener, adPlatformId, canSkip, reportRequest,AdFuncId.get(adFuncId)).setLoadSplashListener(loadSplashListener);
        } else if (platformId == AdPlatform.GDT.ordinal()) {
            new GdtSplashAd(positionId, activity, viewGroupContainer, callListener, adPlatformId, canSkip, reportRequest,AdFuncId.get(adFuncId)).setLoadSplashListener(loadSplashListener);
        } else if (platformId == AdPlatform.KJ.ordinal()) {
            new KjSplashAd(positionId, activity, viewGroupContainer, callListener, adPlatformId, canSkip, reportRequest,AdFuncId.get(adFuncId)).setLoadSplashListener(loadSplashListener);
        } else if (platformId == AdPlatform.DO_NEWS.ordinal()) {
            new DoNewsSplashAd(positionId, activity, viewGroupContainer, callListener, adPlatformId, canSkip, reportRequest,AdFuncId.get(adFuncId)).setLoadSplashListener(loadSplashListener);
        } else if (platformId == AdPlatform.TOP_ON.ordinal()) {
            // TopOn gets an explicit load call after construction, and its splash listener is
            // attached only after load has been called.
            TopOnSplashAd topOnSplashAd = new TopOnSplashAd(adPlatformId, positionId, reportRequest, AdFuncId.get(adFuncId));
            topOnSplashAd.load(activity, viewGroupContainer, callListener);
            topOnSplashAd.setLoadSplashListener(loadSplashListener);
        } else {
            // An unknown platform is handled like a load failure and moves on to the next ad, or
            // to action() if this was the last one.
            Log.e(TAG, "loadAd: bad platform " + platformId);
            if (position == ads.size() - 1) {
                // 走到了最后
                callListener.action();
            } else {
                initAd(activity, viewGroupContainer, callListener, position + 1);
            }
        }
    }


}
