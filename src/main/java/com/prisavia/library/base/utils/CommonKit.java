package com.prisavia.library.base.utils;

import android.content.Context;

public class CommonKit {

    /**
     * The app's label, as the launcher shows it.
     */
    public static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
