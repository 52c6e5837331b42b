// Stand-in for the TopOn SDK (com.anythink): ads are served locally, so there is nothing to set up or log.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setChannel(String channel) {
    }
}
