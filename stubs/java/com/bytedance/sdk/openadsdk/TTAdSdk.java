// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): its entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        return new TTAdManager();
    }
}
