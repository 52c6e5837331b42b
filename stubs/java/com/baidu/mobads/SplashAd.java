// Stand-in for the Baidu ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.RequestParameters;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private FrameLayout view;
    private boolean ended;

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String posId, boolean canClick, RequestParameters parameters) {
        this.listener = listener;
        handler.post(() -> {
            view = new FrameLayout(context);
            TextView ad = new TextView(context), skip = new TextView(context);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            if (canClick) ad.setOnClickListener(v -> listener.onAdClick());
            skip.setText("Skip");
            skip.setOnClickListener(v -> end());
            view.addView(ad, -1, -1);
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(view, -1, -1);
            listener.onADLoaded();
            listener.onAdPresent();
            handler.postDelayed(this::end, 5000);
        });
    }

    private void end() {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        listener.onAdDismissed();
    }

    public void destroy() {
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
