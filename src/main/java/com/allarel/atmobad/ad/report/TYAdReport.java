/*
 * Reports an event with caller parameters merged over a map copy of GlobalParams, built by
 * serialising it to JSON with Gson and reading it back. Caller keys override global fields of the
 * same name.
 */
package com.allarel.atmobad.ad.report;

import com.prisavia.library.base.utils.GlobalParams;
import com.allarel.atmobad.ad.hardcode.TYEventCode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TYAdReport {
    private static final Gson gson = new Gson();

    public static void report(TYEventCode event, HashMap<String, Object> params) {
        HashMap<String, Object> globalParams = getGlobalParams();
        globalParams.putAll(params);
        TalkDataManager.getInstance().onEvent(event.getCode(), globalParams);
    }

    public static HashMap<String, Object> getGlobalParams() {
        String json = gson.toJson(GlobalParams.getInstance());
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Gson reads JSON numbers into an Object map as Double.
        return gson.fromJson(json, type);
    }
}
