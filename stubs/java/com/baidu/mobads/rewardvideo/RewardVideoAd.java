// Stand-in for the Baidu ad SDK: an offline reward video, a 5 s "AD" dialog that can be closed once played.
package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String posId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        handler.post(() -> {
            listener.onVideoDownloadSuccess();
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(activity);
            TextView ad = new TextView(activity), close = new TextView(activity);
            ad.setText("AD");
            ad.setGravity(Gravity.CENTER);
            close.setText("Close");
            close.setVisibility(View.GONE);
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(ad, -1, -1);
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            dialog.setContentView(root);
            dialog.setCancelable(false);
            dialog.setOnDismissListener(d -> listener.onAdClose(1f));
            dialog.show();
            listener.onAdShow();
            handler.postDelayed(() -> {
                listener.playCompletion();
                dialog.setCancelable(true);
                close.setVisibility(View.VISIBLE);
            }, 5000);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void playCompletion();

        void onAdClose(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
