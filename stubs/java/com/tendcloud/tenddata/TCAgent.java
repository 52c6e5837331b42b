// Stand-in for TalkingData's TCAgent (an analytics service not rebuilt here): keeps init's settings and records each
// event in memory (EVENTS) and in the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON;
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static String appId;
    private static String channelId;

    public static void init(Context context, String appId, String channelId) {
        TCAgent.appId = appId;
        TCAgent.channelId = channelId;
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.i("TCAgent", "report uncaught exceptions: " + enabled);
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
        onEvent(context, eventId, eventLabel, null);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> params) {
        String event = eventId + " " + eventLabel + (params == null ? "" : " " + params);
        EVENTS.add(event);
        Log.i("TCAgent", appId + "/" + channelId + ": " + event);
    }
}
