/*
 * Sends ad analytics events through TCAgent. init reads a two-column CSV asset into eventsMap,
 * mapping event codes to event ids, and then starts TCAgent with the given channel. The stored
 * context stays null until init runs. The string onEvent looks up its id in that map. The ad
 * onEvent and onRequestEvent build a label from names and attach an error map only when adErr is
 * non-empty.
 */
package com.allarel.atmobad.ad.report;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.tendcloud.tenddata.TCAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TalkDataManager {
    private String TAG = "prisavia-ad.TalkDataManager";
    private Context context;
    private final HashMap<String, String> eventsMap = new HashMap<>();

    /**
     * 拷贝cwhd_event_info.csv到assets 用于打点初始化
     */
    public void init(Context context, String channel) {
        this.context = context;
        AssetManager assets = context.getAssets();
        try {
            InputStream open = assets.open("cwhd_event_info.csv");
            InputStreamReader inputStreamReader = new InputStreamReader(open);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            // 保证线程安全
            synchronized (eventsMap) {
                while ((line = bufferedReader.readLine()) != null) {
                    if (!TextUtils.isEmpty(line)) {
                        // Only lines with exactly two non-empty fields are kept. "a,b" is kept,
                        // while "a,b,c" and "a," (which splits to one field) are dropped. A
                        // repeated key keeps its last value.
                        String[] eventInfo = line.split(",");
                        if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[0]) && !TextUtils.isEmpty(eventInfo[1])) {
                            eventsMap.put(eventInfo[0], eventInfo[1]);
                        }
                    }
                }
            }
            open.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TCAgent.LOG_ON = false;
        TCAgent.init(context, "YOUR_TALKING_DATA_APP_ID", channel);
        // 允许异常情况下上报异常数据
        TCAgent.setReportUncaughtExceptions(true);
    }

    private static volatile TalkDataManager talkDataManager;

    public static TalkDataManager getInstance() {
        if (talkDataManager == null) {
            synchronized (TalkDataManager.class) {
                if (talkDataManager == null) {
                    talkDataManager = new TalkDataManager();
                }
            }
        }
        return talkDataManager;
    }


    public void onEvent(String event, HashMap<String, Object> params) {
        String eventId;
        // 保证线程安全
        synchronized (eventsMap) {
            // An event code missing from the map gives a null id, which is passed on unchanged.
            eventId = eventsMap.get(event);
        }
        TCAgent.onEvent(context, eventId, eventId, params);
    }

    public void onRequestEvent(int event, String adErr) {
        // Passing -1 for both platform and type makes the label just the event name.
        String e = label(-1, -1, event);
        if (!TextUtils.isEmpty(adErr)) {
            Map<String, Object> kv = new HashMap<>();
            kv.put(e, adErr);
            TCAgent.onEvent(context, e, e, kv);
        } else {
            TCAgent.onEvent(context, e, e);
        }
    }

    /**
     * The function id and real platform and position are attached only with an error. Without
     * adErr, only the bare label is sent.
     */
    public void onEvent(int platform, int type, int event, String adErr, AdFuncId adFuncId, int realPlatform, String realPositionId) {
        String e = label(platform, type, event);
        if (!TextUtils.isEmpty(adErr)) {
            Map<String, Object> kv = new HashMap<>();
            kv.put(e, adErr);
            kv.put("AdFuncId", adFuncId);
            if (realPlatform != -1) {
                kv.put("RealPlatform", realPlatform);
            }
            if (!TextUtils.isEmpty(realPositionId)) {
                kv.put("RealPositionId", realPositionId);
            }
            TCAgent.onEvent(context, e, e, kv);
        } else {
            TCAgent.onEvent(context, e, e);
        }
    }

    /**
     * Joins platform, type and event names with hyphens, unless both platform and type are -1.
     */
    private String label(int adPlatform, int adType, int eventId) {
        if (adPlatform == -1 && adType == -1) {
            return String.format("%s", AdEvent.eventName(eventId));
        }
        return String.format("%s-%s-%s", AdPlatform.eventName(adPlatform),
                AdType.eventName(adType), AdEvent.eventName(eventId));
    }
}
