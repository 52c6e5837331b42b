package com.allarel.petsimulator;

import android.app.ActivityManager;

import com.allarel.petsimulator.app.AppApplication;

import org.robolectric.Shadows;

import java.util.List;

/**
 * The app's Application as the tests' host starts it: the backend replacement first, so that the app's Retrofit
 * clients point at it, then the app itself, in the foreground. Each start (each test) meets the backend in its catalogue's state.
 */
public class HostApplication extends AppApplication {
    @Override
    public void onCreate() {
        Backend.get().reset();
        // as on a device: the app's task, started from its launcher, is the top one
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent();
        Shadows.shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setTasks(List.of(task));
        super.onCreate();
    }
}
