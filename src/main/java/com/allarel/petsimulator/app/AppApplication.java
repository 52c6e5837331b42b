/*
 * Sets up the app once in onCreate and then tracks foreground time through an inner callback
 * class. That class shares the started-activity counter with the outer instance and adds each
 * foreground stretch to per-day totals in SPUtils, under keys built from local midnight.
 */
package com.allarel.petsimulator.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.allarel.atmobad.ad.AdManager;
import com.allarel.petsimulator.constant.AppConfig;
import com.allarel.petsimulator.constant.DeviceData;
import com.allarel.petsimulator.http.RetrofitClient;
import com.allarel.petsimulator.service.AppModuleService;
import com.allarel.petsimulator.service.DaemonService;
import com.allarel.petsimulator.utils.SigninOnlineTime;
import com.allarel.petsimulator.utils.WelfareItemTime;
import com.library.common.ModuleService;
import com.prisavia.library.base.LibsCore;
import com.prisavia.library.base.utils.GlobalParams;

import java.util.Calendar;

import io.github.prototypez.appjoint.AppJoint;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Starts the app's parts in the order the code needs them: the MVVM base (Utils, activity stack), the request
 * parameters, the base library, the ad module with both Retrofit clients, and the app-use time that the welfare
 * and sign-in screens read.
 */
public class AppApplication extends BaseApplication {
    /**
     * The same platform value goes both into GlobalParams and into LibsCore.init below.
     */
    private static final int PLATFORM = 1;
    private static final int APP_ID = 1000;

    /**
     * Number of activities started and not yet stopped; 0 means no activity of the app is visible.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalParams params = GlobalParams.getInstance();
        params.init(this);
        params.platform = PLATFORM;
        params.appId = APP_ID;
        params.channelName = "common";
        params.imei = "";
        params.oaid = "";
        LibsCore.init(this, PLATFORM);
        DeviceData.initDeviceData();
        AppJoint.register(ModuleService.class, new AppModuleService(this));

        // The run scene and the second client from getShortInstance are handed to AdManager before
        // initAdSdk is called.
        AdManager.getInstance().setAdrunscene(AppConfig.ADRUNSCENE);
        AdManager.getInstance().setShortRetrofit(RetrofitClient.getShortInstance());
        AdManager.getInstance().initAdSdk(getApplicationContext(), RetrofitClient.getInstance());

        registerActivityLifecycleCallbacks(new UseTimeCallbacks());
        startService(new Intent(this, DaemonService.class));
    }

    /**
     * Counts foreground time: the usage clocks restart when the app comes to the foreground, and the time spent
     * there is added to today's totals when it leaves.
     */
    private class UseTimeCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment, so the test sees the old count and only a start from 0 resets the
            // clocks. Going from activity A to B starts B before A stops, so the count goes 1, 2,
            // 1 and the clocks keep running.
            if (startedActivities++ == 0) {
                WelfareItemTime.welfareItemStartTime = System.currentTimeMillis();
                SigninOnlineTime.signinOnlineStartTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement, so the time is added only when the last started activity stops. A
            // foreground stretch from 10:00:00 to 10:05:00 adds 300000 ms to each key.
            if (--startedActivities == 0) {
                long now = System.currentTimeMillis();
                addUseTime("welfareitem", now - WelfareItemTime.welfareItemStartTime);
                addUseTime("signinonline", now - SigninOnlineTime.signinOnlineStartTime);
            }
        }

        /**
         * The key is the epoch millis of today's local midnight followed by the name, so each day
         * keeps its own total. The stored value is read and written back with millis added. The
         * day is taken when the app leaves, so a visit across midnight counts wholly on the later
         * day.
         */
        private void addUseTime(String key, long millis) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            String dayKey = today.getTimeInMillis() + key;
            SPUtils.getInstance().put(dayKey, SPUtils.getInstance().getLong(dayKey) + millis);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
