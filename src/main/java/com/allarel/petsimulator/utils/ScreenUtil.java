/*
 * Reads screen sizes in pixels: width from the system display metrics, and status bar height from
 * the platform dimension resource.
 */
package com.allarel.petsimulator.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen width and status bar height in px.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
