// Stand-in for the Kaijia ad SDK: an offline interstitial, a full-screen "AD" dialog with a close control.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kaijia.adsdk.Interface.KjInterstitialADListener;

public class KjInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final KjInterstitialADListener listener;
    private volatile boolean ready;

    public KjInterstitialAd(Activity activity, String posId, KjInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        ready = false;
        handler.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        closable(dialog(activity, v -> listener.onAdClick(), d -> listener.onAdDismiss()));
        handler.post(listener::onAdShow);
    }

    /** Shows a full-screen "AD" dialog on the activity; its close control stays hidden until closable(). */
    static Dialog dialog(Activity activity, View.OnClickListener click, DialogInterface.OnDismissListener dismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView ad = new TextView(activity), close = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(click);
        close.setText("Close");
        close.setId(android.R.id.closeButton);
        close.setVisibility(View.GONE);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(ad, -1, -1);
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dismiss);
        dialog.show();
        return dialog;
    }

    static void closable(Dialog dialog) {
        dialog.setCancelable(true);
        dialog.findViewById(android.R.id.closeButton).setVisibility(View.VISIBLE);
    }
}
