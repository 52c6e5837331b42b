package com.prisavia.library.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

/**
 * Toasts for developers: shown only when the app is a debuggable build.
 */
public class DebugToastUtils {

    public static void show(Context context, String msg) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
