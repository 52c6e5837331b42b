/*
 * Sets up the GDT ad SDK with an app id and, when the channel name is known, gives the SDK a
 * channel number. The constructor gets the SDK's singleton manager, which initSdk then uses. A
 * static map turns channel names into the numbers passed to GlobalSetting.setChannel. An empty or
 * unknown name leaves the channel unset.
 */
package com.allarel.atmobad.ad.adplatform.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GdtAd {
    public static String TAG = "prisavia-ad.gdt";

    private GDTADManager gdtadManager;

    /**
     * Filled once in the static block and shared by all instances; two names map to the same
     * number, 5.
     */
    private final static Map<String, Integer> channelNameAndChannelNumMap = new HashMap<>();

    static {
        channelNameAndChannelNumMap.put("yyb", 9); // 应用宝
        channelNameAndChannelNumMap.put("xiaomi", 10); // 小米
        channelNameAndChannelNumMap.put("vivo", 7); // vivo
        channelNameAndChannelNumMap.put("oppo", 6); // oppo
        channelNameAndChannelNumMap.put("meizu", 13); // 魅族
        channelNameAndChannelNumMap.put("huawei", 8); // 华为
        channelNameAndChannelNumMap.put("baidu", 1); // 百度手机助手
        channelNameAndChannelNumMap.put("ali", 5);
        channelNameAndChannelNumMap.put("360", 5);
    }

    public GdtAd() {
        gdtadManager = GDTADManager.getInstance();
    }

    public void initSdk(Context applicationContext, String appId, String channelName) {
        String defaultAppId = "YOUR_GDT_APP_ID";
        // A null or empty appId is replaced by the default string before initialization.
        if (TextUtils.isEmpty(appId)) appId = defaultAppId;
        gdtadManager.initWith(applicationContext, appId);
        if (!StringUtil.isEmpty(channelName)) {
            // The lookup is exact and case-sensitive, so a name that differs only in letter case
            // finds no entry and no channel is set.
            Integer channelNum = channelNameAndChannelNumMap.get(channelName);
            if (channelNum != null) {
                GlobalSetting.setChannel(channelNum);
                Log.i(TAG, "set gdt channelNum:" + channelNum + " channelName:" + channelName);
            }
        }
        Log.i(TAG, "initSdk: 广点通sdk初始化完成");
    }
}
