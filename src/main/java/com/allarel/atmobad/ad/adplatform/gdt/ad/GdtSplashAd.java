/*
 * Loads a GDT splash ad as soon as it is constructed, fetching without displaying, and reports
 * load, show, click and error events through a report interaction picked by platform and splash
 * type. When the SDK reports a load, the expiry time is stored and the load listener notified. The
 * ad is then shown in the container if this app's task is on top; otherwise the splash callback
 * runs at once. The owner can also call showAd later with a new container and callback. The splash
 * callback is where control leaves, on dismissal or when the app is in the background.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.SplashCallListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadSplashListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

/**
 * 开屏广告
 */
public class GdtSplashAd {

    private String TAG = "prisavia-ad." + GdtSplashAd.class.getSimpleName();
    //视图是否可点击表示是否可跳过
    private boolean skipEnable = true;
    private SplashAD splashAD;
    private ViewGroup adContainer;
    private final String positionId;
    private final AdFuncId adFuncId;
    private final Activity activity;
    private final AdReportInteraction adReportInteraction;
    private SplashCallListener splashCallListener;
    /**
     * Set from onADLoaded and compared with SystemClock.elapsedRealtime in showAd; it stays 0
     * until a load arrives, so showAd called earlier always returns false.
     */
    private long mExpireTimestamp;
    private ILoadSplashListener iLoadSplashListener;
    /**
     * onADClicked reports only while isClick() is false and then sets it, so repeated clicks on
     * the same ad report once.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    //请求开始时间
    private long startTime;

    /**
     * The fetch starts inside the constructor, so the report request and every field must be set
     * before loadSplashAd runs; isActual becomes skipEnable, and false makes the presented ad
     * unskippable.
     */
    public GdtSplashAd(String positionId, Activity activity, ViewGroup adContainer, SplashCallListener splashCallListener, int adPlatform, boolean isActual, AdPositionDyV5ReportRequest reportRequest, AdFuncId adFuncId) {
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatform, AdType.SplashAd);
        adReportInteraction.setReportRequest(reportRequest);
        this.positionId = positionId;
        this.adFuncId = adFuncId;
        this.activity = activity;
        this.adContainer = adContainer;
        this.splashCallListener = splashCallListener;
        this.skipEnable = isActual;
        loadSplashAd();
    }

    public void setLoadSplashListener(ILoadSplashListener iLoadSplashListener) {
        this.iLoadSplashListener = iLoadSplashListener;
    }

    private void loadSplashAd() {
        // Recorded first so onNoAD can log the elapsed whole seconds, e.g. a failure 3,400 ms
        // after this point logs cost:3 s because of integer division.
        startTime = System.currentTimeMillis();
        // 拉取开屏广告
        int fetchDelay = 5000;
        splashAD = new SplashAD(activity, positionId, splashADListener, fetchDelay);
        // fetchAdOnly loads without displaying; display happens later through showAd, normally
        // from onADLoaded.
        splashAD.fetchAdOnly();
        //上报加载
        adReportInteraction.onAdLoad(positionId, adFuncId);
    }

    public boolean showAd(ViewGroup adContainer, SplashCallListener splashCallListener) {
        //替换监听器，重要
        this.splashCallListener = splashCallListener;
        if (splashAD == null) {
            Log.e(TAG, "splashAD is null");
            return false;
        }

        Log.e(TAG, "mExpireTimestamp" + mExpireTimestamp);
        // Equal counts as expired, e.g. expiry 100000 and an elapsed realtime of 100000 returns
        // false.
        if (SystemClock.elapsedRealtime() >= mExpireTimestamp) {
            Log.e(TAG, "splash is expire");
            return false;
        }

        this.adContainer = adContainer;
        //通知SDK展示广告
        Log.e(TAG, "try load ad");
        splashAD.showAd(adContainer);
        return true;
    }

    /**
     * Created as a field initializer, so it exists before the constructor body calls loadSplashAd
     * and hands it to SplashAD.
     */
    private final SplashADListener splashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.i(TAG, "onADDismissed: 开始跳转到主页面");
            splashCallListener.action();
        }

        @Override
        public void onNoAD(AdError adError) {
            int errorCode = adError.getErrorCode();
            String logStr = String.format(Locale.getDefault(), "广告加载失败,错误编号:%s 错误详情:%s cost:%d s", errorCode, adError.getErrorMsg(), (System.currentTimeMillis() - startTime) / 1000);
            Log.i(TAG, "onNoAD: " + logStr);
            // For any failure the order is the container-error callback (only for code 4004), then
            // the error report, then onFail with the SDK message.
            if (errorCode == 4004) {
                if (iLoadSplashListener != null) {
                    Log.e(TAG, "容器不可见,展示失败,尝试作为下一次展示");
                    iLoadSplashListener.onGdtContainerError();
                }
            }
            adReportInteraction.onAdErr(positionId, logStr, adFuncId);
            if (errorCode == 5004 || errorCode == 5005) {
            } else if (adError.getErrorMsg().equals("102006")) {
            }
            if (iLoadSplashListener != null) {
                iLoadSplashListener.onFail(adError.getErrorMsg());
            }
        }

        @Override
        public void onADPresent() {
            Log.i(TAG, "onADPresent: show success!");
            //不允许跳过广告,此时只需要将广告视图设置不可点击
            if (!skipEnable && adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof ViewGroup) {
                ViewGroup relativeLayout = (ViewGroup) adContainer.getChildAt(0);
                for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                    View childAt = relativeLayout.getChildAt(i);
                    if (childAt.getId() == 2) {
                        childAt.setClickable(false);
                        break;
                    }
                }
            }
        }

        @Override
        public void onADClicked() {
            if (!clickDisRepeated.isClick()) {
                adReportInteraction.onAdClick(positionId, adFuncId);
                Log.i(TAG, "onADClicked: click");
                clickDisRepeated.setClick(true);
            }
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            mExpireTimestamp = expireTimestamp;
            Log.i(TAG, "onADLoaded: 广告加载成功");
            adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            iLoadSplashListener.onLoaded();
            // Displays only when this app's task is on top; otherwise it skips display and runs
            // the splash callback so the caller can move on.
            if (isAppOnForeground(activity)) {
                showAd(adContainer, splashCallListener);
            } else {
                splashCallListener.action();
            }
        }

        // Asks for the single topmost running task and compares the package of its top activity
        // with this app's package; an empty task list counts as background.
        private boolean isAppOnForeground(Context context) {
            String packageName = context.getPackageName();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks.size() > 0) {
                return packageName.equals(tasks.get(0).topActivity.getPackageName());
            }
            return false;
        }

        @Override
        public void onADTick(long l) {
            Log.i(TAG, "onADTick- 广告还将被展示的剩余时间: " + l / 1000 + " s");
        }

        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure: 广告曝光,开始上报展示成功 >>>>>>> 广点通以曝光作为展示成功！");
            // Exposure, not presentation, is what gets reported as the successful show.
            adReportInteraction.onAdShow(positionId, adFuncId);
            iLoadSplashListener.onShow();
        }

    };


}
