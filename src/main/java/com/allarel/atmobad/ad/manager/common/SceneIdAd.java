package com.allarel.atmobad.ad.manager.common;

import android.util.Log;

import java.util.UUID;

/**
 * Told when a preloaded ad of a scene (keyed by holder id) is shown. No holder registers a scene yet, so it only logs.
 */
public class SceneIdAd {
    private static final String TAG = "prisavia-ad.SceneIdAd";
    private static final SceneIdAd INSTANCE = new SceneIdAd();

    public static SceneIdAd getInstance() {
        return INSTANCE;
    }

    public void platformShow(UUID holderId) {
        Log.i(TAG, "platformShow " + holderId);
    }
}
