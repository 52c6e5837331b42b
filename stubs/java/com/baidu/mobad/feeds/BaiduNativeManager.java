// Stand-in for the Baidu ad SDK: offline feed loads, one ad per request.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String posId) {
    }

    /**
     * Always posts exactly one ad and never fails, unlike the networked library.
     */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        handler.post(() -> {
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse());
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
    }
}
