/*
 * Maps numeric error codes to local error descriptions. A static table, filled once when the class
 * loads, holds a JSON object with "code" and "msg" for each registered code. getError looks a code
 * up and falls back to the unknown-error entry. getErrorObject turns that entry's message into an
 * HttpErrorObject tagged with the requested code.
 */
package com.prisavia.library.base.network.exception;

import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpError {
    public final static int ERROR_NOT_JSON = 256;
    public final static int ERROR_REQUEST_PARAM = 257;
    public final static int ERROR_NETWORK = 258;
    public final static int ERROR_TIMEOUT_CONNECT = 259;
    public final static int ERROR_TIMEOUT_IO = 260;
    public final static int ERROR_NETWORK_IO = 261;

    public final static int ERROR_RESPONSE_STATUS = 272;
    public final static int ERROR_RESPONSE_STATUS_4XX = 273;
    public final static int ERROR_RESPONSE_STATUS_5XX = 274;

    /**
     * 未知错误
     */
    public final static int ERROR_UNKONW = 512;

    /**
     * Keyed by error code; only the codes put in the static block have entries, so
     * ERROR_REQUEST_PARAM (257) has none.
     */
    private final static SparseArray<JSONObject> LOCAL_ERROR = new SparseArray<>();

    static {
        LOCAL_ERROR.put(ERROR_UNKONW, createError(ERROR_UNKONW, "未知错误"));
        LOCAL_ERROR.put(ERROR_NOT_JSON, createError(ERROR_NOT_JSON, "返回非法数据"));
        LOCAL_ERROR.put(ERROR_NETWORK, createError(ERROR_NETWORK, "网络异常，请切换网络"));
        LOCAL_ERROR.put(ERROR_TIMEOUT_CONNECT, createError(ERROR_TIMEOUT_CONNECT, "网络不稳定，请稍后再试"));
        LOCAL_ERROR.put(ERROR_TIMEOUT_IO, createError(ERROR_TIMEOUT_IO, "网络读取超时，请稍后再试"));
        LOCAL_ERROR.put(ERROR_NETWORK_IO, createError(ERROR_NETWORK_IO, "网络不稳定，请稍后再试"));
        LOCAL_ERROR.put(ERROR_RESPONSE_STATUS, createError(ERROR_RESPONSE_STATUS, "服务器异常(30x)，请稍后再试"));
        LOCAL_ERROR.put(ERROR_RESPONSE_STATUS_4XX, createError(ERROR_RESPONSE_STATUS_4XX, "服务器异常(40x)，请稍后再试"));
        LOCAL_ERROR.put(ERROR_RESPONSE_STATUS_5XX, createError(ERROR_RESPONSE_STATUS_5XX, "服务器异常(50x)，请稍后再试"));
    }

    public static int error_12 = -12;

    public static int error_13 = -13;

    public static JSONObject getError(int code) {
        JSONObject jsonObject = LOCAL_ERROR.get(code);
        // Never returns null: codes with no entry, such as 257 or 999, both yield the ERROR_UNKONW
        // object.
        return jsonObject == null ? LOCAL_ERROR.get(ERROR_UNKONW) : jsonObject;
    }

    public static HttpErrorObject getErrorObject(int code) {
        JSONObject jsonObject = getError(code);
        String msg = jsonObject.optString("msg");
        // Keeps the caller's code even when the message came from the fallback, so
        // getErrorObject(257) carries code 257 with the unknown-error text.
        HttpErrorObject object = new HttpErrorObject(code, msg);
        return object;
    }

    private static JSONObject createError(int code, String msg) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
