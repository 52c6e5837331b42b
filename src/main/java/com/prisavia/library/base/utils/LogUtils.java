/*
 * Hands info-level messages straight to Android's Log under the given tag.
 */
package com.prisavia.library.base.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
