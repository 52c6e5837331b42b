// Stand-in for MVVMHabit's SPUtils: the app's default SharedPreferences file.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static SPUtils instance;
    private final Context context = Utils.getContext();
    private final SharedPreferences sp = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);

    /** One per application context (a new host application, e.g. each test, gets its own). */
    public static synchronized SPUtils getInstance() {
        if (instance == null || instance.context != Utils.getContext()) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }
}
