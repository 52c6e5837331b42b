package com.allarel.atmobad.ad.util;

import android.content.Context;

public class ScreenKit {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * DoNews takes the width in whole dp, rounded down so the ad never exceeds the container.
     */
    public static int px2dp4DoNews(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }
}
