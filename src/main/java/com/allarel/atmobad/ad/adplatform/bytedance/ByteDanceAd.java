/*
 * Sets up the ad SDK and holds the native ad loader that the ad classes in this package fetch
 * through getTtAdNative. initSdk stores the context and falls back to a built-in app id when none
 * is given. It then builds the SDK configuration, initializes the SDK and lets it request
 * permissions. Only after that does it create the loader, so getTtAdNative returns null until
 * initSdk has finished.
 */
package com.allarel.atmobad.ad.adplatform.bytedance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.prisavia.library.base.utils.CommonKit;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;
import com.allarel.atmobad.ad.AdManager;

public class ByteDanceAd {
    private final String TAG = "prisavia-ad." + ByteDanceAd.class.getSimpleName();
    /**
     * Manager returned by TTAdSdk.init; requestPermissionIfNecessary and createAdNative both go
     * through it, so it must be set before either runs.
     */
    private TTAdManager ttAdManager;

    private TTAdNative ttAdNative;
    private Context applicationContext;

    public void initSdk(Context context, String appId) {
        Log.i(TAG, "开始初始化穿山甲广告SDK... ...");
        this.applicationContext = context;

        // 未传入 appId 时按运行场景选择默认值
        if (TextUtils.isEmpty(appId)) {
            // Only a run scene of exactly 0 picks the first built-in id; any other value,
            // including negative ones, picks the second.
            if (AdManager.ADRUNSCENE == 0) {
                appId = "YOUR_CSJ_APP_ID_DEFAULT";
            } else {
                appId = "YOUR_CSJ_APP_ID_ALTERNATE";
            }
        }
        // The debug flag follows the app's FLAG_DEBUGGABLE bit, so SDK logging is on for
        // debuggable builds and off otherwise.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(CommonKit.appName(applicationContext))
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug((applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) //打开后可以通过日志排查问题
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return super.isCanUseLocation();
                    }

                    @Override
                    public TTLocation getTTLocation() {
                        return super.getTTLocation();
                    }

                    @Override
                    public boolean alist() {
                        return super.alist();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return super.isCanUseWifiState();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return super.isCanUseWriteExternal();
                    }

                    @Override
                    public String getDevOaid() {
                        return super.getDevOaid();
                    }

                    // The device IMEI is never handed to the SDK, and phone-state access is always
                    // allowed below; every other check here keeps the SDK's own default.
                    @Override
                    public String getDevImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                });
        ttAdManager = TTAdSdk.init(applicationContext, builder.build());
        //在init成功后，不需要等着回调直接进行如下两个操作
        requestPermissionIfNecessary();
        ttAdNative = ttAdManager.createAdNative(applicationContext); //必须在初始化后再获取
        Log.i(TAG, "initSdk: 穿山甲sdk初始化完成");
    }

    /**
     * Returns the loader created in initSdk, or null if initSdk has not run yet.
     */
    public TTAdNative getTtAdNative() {
        return ttAdNative;
    }

    /**
     * Needs ttAdManager, so it may only be called after TTAdSdk.init has returned in initSdk; it
     * passes the stored application context through.
     */
    private void requestPermissionIfNecessary() {
            ttAdManager.requestPermissionIfNecessary(applicationContext);
    }
}
