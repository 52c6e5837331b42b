// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): hands out the ad loader; ads are served locally, so no
// permission is needed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
