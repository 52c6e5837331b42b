package com.allarel.petsimulator;

import com.allarel.petsimulator.app.AppApplication;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The app's Application as the tests' host starts it: the backend replacement first, so that the app's Retrofit
 * clients point at it, then the app itself. Each start (each test) meets the backend in its catalogue's state and
 * empty settings.
 */
public class HostApplication extends AppApplication {
    @Override
    public void onCreate() {
        Backend.get().reset();
        try { // SPUtils keeps the previous test's (stale) preferences otherwise
            Field instance = SPUtils.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
