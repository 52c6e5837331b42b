package com.allarel.petsimulator.utils;

import android.content.res.Resources;

/**
 * dp/px conversion with the system display density, so it needs no Context (static initialisers
 * of views and dialogs use it).
 */
public class DpSpUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
