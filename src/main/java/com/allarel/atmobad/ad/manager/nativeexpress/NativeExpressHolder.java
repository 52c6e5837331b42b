/*
 * Loads one native express ad for an ad function by asking PolicyManagerV5 for the position's
 * ordered list of platform ads and trying them one by one. loadNativeExpress fetches that response
 * and starts loadAd at index 0 with no platform filter. loadAd builds a listener for the current
 * entry, maps its platform id to an AdPlatform ordinal and hands the container to that platform's
 * wrapper. When a wrapper reports onFail, the listener calls loadAd again with the next index, so
 * the entries form a fallback chain. getAdView reads the platform field and the wrapper created
 * last, and destroy disposes the pending request and releases the GDT, CSJ, KJ and DoNews wrappers
 * and the container.
 */
package com.allarel.atmobad.ad.manager.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.prisavia.library.base.utils.DebugToastUtils;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceNativeExpressAd;
import com.allarel.atmobad.ad.adplatform.donews.ad.DoNewsNativeExpressed;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtNativeExpressAd;
import com.allarel.atmobad.ad.adplatform.kj.ad.KjNativeExpressed;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnNativeExpressAd;
import com.allarel.atmobad.ad.api.request.AdInfoExtraBean;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadNativeExpressListener;
import com.allarel.atmobad.ad.listener.ILoadNativeOutExpressListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;
import com.allarel.atmobad.ad.util.ScreenKit;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class NativeExpressHolder extends AbsNativeExpressHolder {

    private String TAG = "prisavia-ad.NativeExpressHolder";
    private Context context;

    private GdtNativeExpressAd gdtNativeExpressAd = null;
    private ByteDanceNativeExpressAd byteDanceNativeExpressAd = null;
    private KjNativeExpressed kjNativeExpressed;
    private Disposable subscribe;
    private ILoadNativeExpressListener mLoadAdListener;
    /**
     * Normalized platform id of the entry loadAd handled most recently, compared against
     * AdPlatform ordinals; it stays null until loadAd first reaches an entry, and until then
     * getAdView returns null.
     */
    private Integer platform;
    /**
     * Passed as the second argument of PolicyManagerV5.getPosition, next to the ordinal of the
     * function id.
     */
    private static final int FULL_SCREEN = 0;
    /**
     * Caller-facing listener; every forward to it is null-checked, so loading also runs when none
     * is set.
     */
    private ILoadNativeOutExpressListener mLoadAdOutListener;
    /**
     * Set only by the Activity constructor; the KJ and DoNews branches need it and stop with a log
     * when it is null.
     */
    private Activity currentActivity;
    private DoNewsNativeExpressed doNewsNativeExpressed;

    /**
     * Leaves currentActivity null, so a KJ or DoNews entry ends the load with only a log entry and
     * no callback to the outer listener.
     */
    public NativeExpressHolder(AdFuncId mAdFuncId,
                               ViewGroup mViewGroupContainer, Context context) {
        super(mAdFuncId, mViewGroupContainer);
        this.context = context;
    }

    /**
     * The activity serves both as the Context for toasts and screen size and as the Activity that
     * the KJ and DoNews wrappers require.
     */
    public NativeExpressHolder(AdFuncId adFuncId, ViewGroup viewGroupContainer,
                               Activity activity) {
        super(adFuncId, viewGroupContainer);
        this.currentActivity = activity;
        this.context = activity;

    }

    /**
     * Must be set before loadNativeExpress to receive onAdLoad, because that callback fires
     * synchronously at the start of the load.
     */
    public void setILoadNativeOutExpressListener(ILoadNativeOutExpressListener splashADListener) {
        this.mLoadAdOutListener = splashADListener;
    }

    public ByteDanceNativeExpressAd getByteDanceNativeExpressAd() {
        return byteDanceNativeExpressAd;
    }

    /**
     * Fetches the position config asynchronously and starts the chain at index 0 with
     * specifyPlatform -1, meaning no platform filter; a width of 0 lets loadAd default it.
     */
    @Override
    public void loadNativeExpress(int count, int width, int height) {
        PolicyManagerV5 policyManagerV5 = PolicyManagerV5.getInstance();
        // A null function id ends the call before any listener callback, so not even onAdLoad is
        // sent.
        if (mAdFuncId == null) {
            Log.e(TAG, "loadAd: mAdFuncId is release");
            return;
        }
        if (mLoadAdOutListener != null) {
            mLoadAdOutListener.onAdLoad();
        }
        // The Disposable is stored so destroy can cancel a request still in flight, and a late
        // response then never reaches loadAd.
        subscribe = policyManagerV5.getPosition(mAdFuncId.ordinal(), FULL_SCREEN)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(response -> {
                    loadAd(response, count, 0, width, height, -1);
                }, error -> {
                    // A failed policy request reports onAdLoadFail with the throwable's message,
                    // which may be null, and never reaches loadAd.
                    String errorMsg = error.getMessage();
                    DebugToastUtils.show(context, "load ad 广告位错误" + errorMsg);
                    if (mLoadAdOutListener != null) {
                        mLoadAdOutListener.onAdLoadFail(errorMsg);
                    }
                    Log.e(TAG, "onFailed: " + error.getMessage());
                }, () -> {

                });
    }

    /**
     * 加载广告
     */
    public void loadAd(AdPositionDyV5Response data, int count, int index, int width, int height,
                       int specifyPlatform) {

        // A width of 0 means full screen width: the screen width in pixels is converted to dp and
        // used for the platform call of this entry.
        int screenWidth = ScreenKit.getScreenWidth(context);
        if (width == 0) {
            width = ScreenKit.px2dp(context, screenWidth);
        }
        List<AdPositionDyV5Response.Ad> ads = data.getAds();

        String errorMsg = data.getCauseMsg();
        // A missing or empty ad list is reported through onAdLoadFail with the response's cause
        // message; this is the only path in loadAd that uses onAdLoadFail.
        if (ads == null || ads.isEmpty()) {
            if (context != null) {
                DebugToastUtils.show(context, "loadAd onFailed: data.getAds() Failed" + errorMsg);
            }
            Log.e(TAG, "onFailed: data.getAds() Failed " + data.getCauseMsg());
            if (mLoadAdOutListener != null) {
                mLoadAdOutListener.onAdLoadFail(errorMsg);
            }
            return;
        }

        // Ends the recursion once the chain runs past the last entry. For example, with three
        // entries a failure at index 2 notifies onFail and then calls loadAd with index 3, which
        // returns here without any callback.
        if (index >= ads.size()) {
            return;
        }
        // Fires on each call that reaches a valid index, so a chain that falls back twice sends
        // onAdLoadSuccess three times.
        if (mLoadAdOutListener != null) {
            mLoadAdOutListener.onAdLoadSuccess();
        }
        // The listener's retry needs an effectively final copy because width may be reassigned
        // later in the DoNews branch; the copy holds the already defaulted width.
        final int finalWidth = width;
        AdPositionDyV5Response.Ad ad = ads.get(index);
        // A fresh listener per entry captures that entry's ad, its index and the whole response,
        // so each wrapper's callbacks report the right ids and continue the chain from the right
        // position.
        mLoadAdListener = new ILoadNativeExpressListener() {
            @Override
            public void onLoad() {
                if (mLoadAdOutListener != null) {
                    mLoadAdOutListener.onLoad();
                }
            }

            @Override
            public void onSuccess(boolean isOk) {
                DebugToastUtils.show(context, "loadAd 渲染 " + String.format("onSuccess: 加载成功 onSuccess" +
                                " AdFuncId %s AdPlatformId %s AdType %s", ad.getAdFuncId(),
                        ad.getAdPlatformId(), ad.getAdType()));
                Log.e(TAG, String.format("onSuccess: 加载成功 onSuccess" +
                                " AdFuncId %s AdPlatformId %s AdType %s",
                        ad.getAdFuncId(),
                        ad.getAdPlatformId(),
                        ad.getAdType()));
                if (mLoadAdOutListener != null) {
                    // The skip splash rate from the entry's extra is forwarded as the exposure
                    // rate, defaulting to 0 when the extra or the rate is null.
                    AdInfoExtraBean extra = ad.getExtra();
                    int exposureRate = 0;
                    if (extra != null && extra.getSkipSplashRate() != null) {
                        exposureRate = extra.getSkipSplashRate();
                    }
                    mLoadAdOutListener.onSuccess(isOk,
                            ad.getAdFuncId(), exposureRate, ad.getPositionId());
                }
            }

            @Override
            public void onFail(String errMsg) {
                DebugToastUtils.show(context, "loadAd 渲染 " +
                        String.format("onFailed: 渲染 onFail" +
                                        " AdFuncId %s AdPlatformId %s AdType %s ",
                                ad.getAdFuncId(),
                                ad.getAdPlatformId(),
                                ad.getAdType()) + errMsg);
                Log.e(TAG, String.format("onFailed: 渲染 onFail" +
                                        " AdFuncId %s AdPlatformId %s AdType %s ",
                                ad.getAdFuncId(),
                                ad.getAdPlatformId(),
                                ad.getAdType())
                        + errMsg);
                // 只在最后一个广告失败时通知外部
                if (mLoadAdOutListener != null && index == ads.size() - 1) {
                    mLoadAdOutListener.onFail(errMsg);
                }
                // Retries with the next entry after the outer notification, keeping the same
                // count, height and platform filter.
                loadAd(data, count, index + 1, finalWidth, height, specifyPlatform);
                Log.e(TAG, "尝试下一个");
            }

            @Override
            public void onShow(int isShow) {
                DebugToastUtils.show(context, "loadAd 渲染 onShow: 曝光成功 "+String.format("onShow: 渲染 onFail" +
                                " AdFuncId %s AdPlatformId %s AdType %s",
                        ad.getAdFuncId(),
                        ad.getAdPlatformId(),
                        ad.getAdType()));

                if (mLoadAdOutListener != null) {
                    mLoadAdOutListener.onShow(ad.getAdFuncId());
                }
            }

            @Override
            public void onAdClick() {
                if (mLoadAdOutListener != null) {
                    mLoadAdOutListener.onAdClick();
                }
            }
        };
        // Ids of 100 or more fold onto the same platform by subtracting 100, so 103 and 3 both
        // select the platform whose ordinal is 3; the unmodified id still goes into the report
        // request and the wrapper constructors.
        platform = ad.getAdPlatformId();
        if (platform >= 100) {
            platform = platform - 100;
        }
        // 指定平台加载
        if (specifyPlatform != -1) {
            // With a filter set, entries on other platforms are skipped by recursing to the next
            // index; if none matches, the chain ends at the size check without a failure callback.
            if (platform != specifyPlatform) {
                // 找下一个平台
                loadAd(data, count, index + 1, width, height, specifyPlatform);
                return;
            }
        }
        AdPositionDyV5ReportRequest request = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.
                anAdPositionDyV5ReportRequest()
                .withAdFuncId(ad.getAdFuncId())
                .withGroupId(data.getGroupId())
                .withSceneId(data.getSceneId())
                .withAdPlatformId(ad.getAdPlatformId()).build();

        // Each branch stores its wrapper in its own field so getAdView and destroy can reach it;
        // GDT, CSJ and TopOn get a load call here, while KJ and DoNews receive all their
        // parameters in the constructor.
        if (platform == AdPlatform.GDT.ordinal()) {
            gdtNativeExpressAd = new GdtNativeExpressAd(mViewGroupContainer, ad.getAdPlatformId(),
                    mAdFuncId, request);
            gdtNativeExpressAd.setILoadNativeExpressListener(mLoadAdListener);
            gdtNativeExpressAd.loadExpressAd(ad.getPositionId(), count, width, height);
        } else if (platform == AdPlatform.CSJ.ordinal()) {
            byteDanceNativeExpressAd = new ByteDanceNativeExpressAd(mViewGroupContainer, ad.getAdPlatformId(),
                    mAdFuncId, request);
            byteDanceNativeExpressAd.setILoadNativeExpressListener(mLoadAdListener);
            byteDanceNativeExpressAd.loadNativeExpressAd(ad.getPositionId(), count, width, height);
        } else if (platform == AdPlatform.KJ.ordinal()) {
            // Without an Activity the chain stops here; neither the outer listener nor the next
            // entry is called.
            if (currentActivity == null) {
                Log.e(TAG, "loadAd: currentActivity is null ");
                return;
            }
            kjNativeExpressed = new KjNativeExpressed(ad.getPositionId(),
                    mViewGroupContainer, currentActivity, count, ad.getAdPlatformId(), mAdFuncId,
                    request);
            kjNativeExpressed.setILoadNativeExpressListener(mLoadAdListener);
        } else if (platform == AdPlatform.DO_NEWS.ordinal()) {
            if (currentActivity == null) {
                Log.e(TAG, "loadAd: currentActivity is null ");
                return;
            }

            if (width == 0) {
                width = ScreenKit.px2dp4DoNews(currentActivity, screenWidth);
            }

            doNewsNativeExpressed = new DoNewsNativeExpressed(ad.getPositionId(),
                    currentActivity,
                    mViewGroupContainer, width, height,
                    ad.getAdPlatformId(), mAdFuncId, request);
            doNewsNativeExpressed.setILoadNativeExpressListener(mLoadAdListener);
        } else if (platform == AdPlatform.TOP_ON.ordinal()) {
            // TopOn takes the Context and container in its load call rather than in its
            // constructor.
            topOnNativeExpressAd = new TopOnNativeExpressAd(ad.getAdPlatformId(),
                    mAdFuncId, ad.getPositionId(), request);
            topOnNativeExpressAd.setLoadNativeExpressListener(mLoadAdListener);
            topOnNativeExpressAd.load(context, mViewGroupContainer, width, height);
        } else {
            // An unknown platform moves on to the next entry. On the last entry the chain stops
            // here and the caller is told through onFail.
            if (index != ads.size() - 1) {
                loadAd(data, count, index + 1, width, height, specifyPlatform);
            } else if (mLoadAdOutListener != null) {
                mLoadAdOutListener.onFail("loadAd: bad platform " + platform);
            }

            Log.e(TAG, "loadAd: bad platform " + platform);
        }
    }


    private TopOnNativeExpressAd topOnNativeExpressAd;

    @Override
    public void destroy() {

        // Disposes the policy request first, so a late response cannot start loading into the
        // container that is cleared next.
        if (subscribe != null) {
            subscribe.dispose();
        }

        if (mViewGroupContainer != null) {
            mViewGroupContainer.removeAllViews();
            mViewGroupContainer = null;
        }

        // Each wrapper is destroyed and its field cleared, so afterwards getAdView falls through
        // to its log branch and returns null for these platforms.
        if (gdtNativeExpressAd != null) {
            gdtNativeExpressAd.destroy();
            gdtNativeExpressAd = null;
        }
        if (byteDanceNativeExpressAd != null) {
            byteDanceNativeExpressAd.destroy();
            byteDanceNativeExpressAd = null;
        }
        if (kjNativeExpressed != null) {
            kjNativeExpressed.destroy();
            kjNativeExpressed = null;
        }
        if (doNewsNativeExpressed != null) {
            doNewsNativeExpressed.destroy();
            doNewsNativeExpressed = null;
        }

    }


    /**
     * Returns the view of the wrapper that matches the last platform handled; a mismatch or a
     * missing wrapper logs and returns null.
     */
    public View getAdView() {
        if (platform == null) {
            return null;
        }
        View adView = null;
        if (platform == AdPlatform.GDT.ordinal() && gdtNativeExpressAd != null) {
            adView = gdtNativeExpressAd.getAdView();
        } else if (platform == AdPlatform.CSJ.ordinal() && byteDanceNativeExpressAd != null) {
            adView = byteDanceNativeExpressAd.getAdView();
        } else if (platform == AdPlatform.KJ.ordinal() && kjNativeExpressed != null) {
            adView = kjNativeExpressed.getAdView();
        } else if (platform == AdPlatform.DO_NEWS.ordinal() && doNewsNativeExpressed != null) {
            adView = doNewsNativeExpressed.getAdView();
        } else if (platform == AdPlatform.TOP_ON.ordinal() && topOnNativeExpressAd != null) {
            adView = topOnNativeExpressAd.getAdView();
        } else {
            Log.e(TAG, "getAdView: bad platform " + platform);
        }
        // Detaches the view from any current parent, because ViewGroup.addView throws
        // IllegalStateException for a child that already has one, so the caller can add it to its
        // own layout.
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        return adView;
    }

}
