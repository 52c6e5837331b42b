// Stand-in for the iFlytek ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.voiceads.listener.IFLYSplashListener;

public class IFLYSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final IFLYSplashListener listener;
    private int countDown = 5;
    private FrameLayout view;
    private boolean ended;

    public IFLYSplashAd(Context context, String posId, IFLYSplashListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Only "count_down" (seconds) matters offline. */
    public void setParameter(String key, Object value) {
        if ("count_down".equals(key)) countDown = (Integer) value;
    }

    public void loadAndShowAd(ViewGroup container) {
        handler.post(() -> {
            view = new FrameLayout(context);
            TextView ad = new TextView(context), skip = new TextView(context);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> listener.onAdClick());
            skip.setText("Skip");
            skip.setOnClickListener(v -> end(false));
            view.addView(ad, -1, -1);
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(view, -1, -1);
            listener.onAdLoaded();
            listener.onAdExposure();
            handler.postDelayed(() -> end(true), countDown * 1000L);
        });
    }

    private void end(boolean timeOver) {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (timeOver) listener.onAdTimeOver();
        else listener.onAdSkip();
    }

    public void destroy() {
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
