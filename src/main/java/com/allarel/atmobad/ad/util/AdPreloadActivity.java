package com.allarel.atmobad.ad.util;

import android.app.Activity;
import android.content.Context;

/**
 * A detached Activity over a plain Context, so that SDK loads that demand an Activity can preload without a screen.
 * It never starts, so isFinishing() stays false.
 */
public class AdPreloadActivity extends Activity {

    public AdPreloadActivity(Context base) {
        attachBaseContext(base);
    }
}
