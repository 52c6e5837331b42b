// Stand-in for MVVMHabit's KLog: debug and error logging through android.util.Log.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

import java.util.Arrays;

public final class KLog {
    private static final String TAG = "KLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag == null ? TAG : tag, objects.length == 1 ? String.valueOf(objects[0]) : Arrays.toString(objects));
    }
}
