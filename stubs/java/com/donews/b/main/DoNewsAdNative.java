// Stand-in for the DoNews ad SDK: offline splash, reward, interstitial and template ads as plain "AD" views.
package com.donews.b.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdView;

import java.util.ArrayList;
import java.util.List;

public class DoNewsAdNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean splashEnded;
    private Activity rewardActivity;
    private DoNewsAD rewardAd;
    private RewardVideoAdCacheListener rewardListener;

    public void onCreateAdSplash(Activity activity, DoNewsAD ad, SplashListener listener) {
        handler.post(() -> {
            FrameLayout view = new FrameLayout(activity);
            TextView text = new TextView(activity), skip = new TextView(activity);
            Runnable end = () -> {
                if (splashEnded) return;
                splashEnded = true;
                handler.removeCallbacksAndMessages(null);
                listener.onADDismissed();
            };
            text.setText("AD");
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> listener.onClicked());
            skip.setText("Skip");
            skip.setId(activity.getResources().getIdentifier("ad_splash_skipbar", "id", activity.getPackageName()));
            skip.setOnClickListener(v -> end.run());
            view.addView(text, -1, -1);
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            ad.view.addView(view, -1, -1);
            listener.onPresent();
            listener.onShow();
            handler.postDelayed(end, 5000);
        });
    }

    public void preLoadRewardAd(Activity activity, DoNewsAD ad, RewardVideoAdCacheListener listener) {
        rewardActivity = activity;
        rewardAd = ad;
        rewardListener = listener;
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showRewardAd() {
        RewardVideoAdCacheListener listener = rewardListener;
        Dialog dialog = dialog(rewardActivity, rewardAd, v -> listener.onAdVideoBarClick(), d -> listener.onAdClose());
        handler.post(listener::onAdShow);
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true);
            dialog.setCancelable(true);
            dialog.findViewById(android.R.id.closeButton).setVisibility(View.VISIBLE);
        }, 5000);
    }

    public void onCreateInterstitial(Activity activity, DoNewsAD ad, DonewsInterstitialADListener listener) {
        handler.post(() -> {
            listener.showAd();
            Dialog dialog = dialog(activity, ad, v -> listener.onADClicked(), d -> listener.onADClosed());
            dialog.setCancelable(true);
            dialog.findViewById(android.R.id.closeButton).setVisibility(View.VISIBLE);
            handler.post(listener::onADExposure);
        });
    }

    public void onCreatTemplateAd(Activity activity, DoNewsAD ad, DoNewsTemplateListener listener) {
        handler.post(() -> {
            List<DoNewsAdView> list = new ArrayList<>();
            for (int i = 0; i < ad.adCount; i++) {
                TextView view = new TextView(activity);
                view.setText("AD");
                view.setLayoutParams(size(activity, ad));
                view.setOnClickListener(v -> listener.onADClicked());
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        handler.post(listener::onADExposure);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                list.add(new DoNewsAdView(view));
            }
            listener.onADLoaded(list);
        });
    }

    private static FrameLayout.LayoutParams size(Activity activity, DoNewsAD ad) {
        float density = activity.getResources().getDisplayMetrics().density;
        return new FrameLayout.LayoutParams(ad.width > 0 ? (int) (ad.width * density) : -1,
                ad.height > 0 ? (int) (ad.height * density) : -2, Gravity.CENTER);
    }

    /** A full-screen dialog on the activity; its close control stays hidden and Back is ignored until enabled. */
    private static Dialog dialog(Activity activity, DoNewsAD ad, View.OnClickListener click, DialogInterface.OnDismissListener dismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView text = new TextView(activity), close = new TextView(activity);
        text.setText("AD");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(click);
        close.setText("Close");
        close.setId(android.R.id.closeButton);
        close.setVisibility(View.GONE);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(text, size(activity, ad));
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dismiss);
        dialog.show();
        return dialog;
    }

    public interface SplashListener {
        void onNoAD(String msg);

        void onClicked();

        void onShow();

        void onPresent();

        void onADDismissed();

        void extendExtra(String value);
    }

    public interface RewardVideoAdCacheListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verify);

        void onError(int code, String msg);

        void onADLoad();

        void onVideoCached();
    }

    public interface DonewsInterstitialADListener {
        void showAd();

        void onAdError(String msg);

        void onADExposure();

        void onADClicked();

        void onADClosed();
    }

    public interface DoNewsTemplateListener {
        void onAdError(String msg);

        void onNoAD(String msg);

        void onADLoaded(List<DoNewsAdView> list);

        void onAdClose();

        void onADExposure();

        void onADClicked();
    }
}
