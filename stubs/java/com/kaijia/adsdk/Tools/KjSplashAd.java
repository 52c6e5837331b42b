// Stand-in for the Kaijia ad SDK: an offline splash, a plain "AD" view with a skip control, ending once.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kaijia.adsdk.Interface.KjSplashAdListener;

public class KjSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KjSplashAdListener listener;
    private boolean ended;

    public KjSplashAd(Activity activity, String posId, ViewGroup container, KjSplashAdListener listener) {
        this.listener = listener;
        handler.post(() -> {
            FrameLayout view = new FrameLayout(activity);
            TextView ad = new TextView(activity), skip = new TextView(activity);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> listener.onAdClick());
            skip.setText("Skip");
            skip.setId(activity.getResources().getIdentifier("splash_skip", "id", activity.getPackageName()));
            skip.setOnClickListener(v -> end());
            view.addView(ad, -1, -1);
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            container.addView(view, -1, -1);
            listener.onAdShow();
            handler.postDelayed(this::end, 5000);
        });
    }

    private void end() {
        if (ended) return;
        ended = true;
        handler.removeCallbacksAndMessages(null);
        listener.onAdDismiss();
    }
}
