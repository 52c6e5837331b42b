// Stand-in for the DoNews ad SDK: offline splash, reward, interstitial and template ads as plain "AD" views.
package com.donews.b.main;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdView;

import standin.StandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is requested from a network here, so every ad loads and the no-ad and error callbacks
 * never fire; the real SDK fetches ads and reports failures through them.
 */
public class DoNewsAdNative {
    private Activity rewardActivity;
    private RewardVideoAdCacheListener rewardListener;

    public void onCreateAdSplash(Activity activity, DoNewsAD ad, SplashListener listener) {
        StandIn.post(() -> {
            StandIn.Splash splash = new StandIn.Splash(activity, StandIn.PLAY_MS, "ad_splash_skipbar", v -> listener.onClicked());
            ad.view.addView(splash.view, -1, -1);
            listener.onPresent();
            listener.onShow();
            splash.start(null, listener::onADDismissed, listener::onADDismissed);
        });
    }

    public void preLoadRewardAd(Activity activity, DoNewsAD ad, RewardVideoAdCacheListener listener) {
        rewardActivity = activity;
        rewardListener = listener;
        StandIn.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showRewardAd() {
        RewardVideoAdCacheListener listener = rewardListener;
        StandIn.show(rewardActivity, StandIn.ad(new FrameLayout(rewardActivity), v -> listener.onAdVideoBarClick()), StandIn.PLAY_MS, () -> {
            listener.onVideoComplete();
            // Always true here, where the real SDK reports whether the reward was verified.
            listener.onRewardVerify(true);
        }, listener::onAdClose);
        StandIn.post(listener::onAdShow);
    }

    public void onCreateInterstitial(Activity activity, DoNewsAD ad, DonewsInterstitialADListener listener) {
        StandIn.post(() -> {
            listener.showAd();
            StandIn.show(activity, StandIn.ad(new FrameLayout(activity), v -> listener.onADClicked()), 0, null, listener::onADClosed);
            StandIn.post(listener::onADExposure);
        });
    }

    public void onCreatTemplateAd(Activity activity, DoNewsAD ad, DoNewsTemplateListener listener) {
        StandIn.post(() -> {
            List<DoNewsAdView> list = new ArrayList<>();
            for (int i = 0; i < ad.adCount; i++) {
                TextView view = new TextView(activity);
                view.setText("AD");
                view.setLayoutParams(new FrameLayout.LayoutParams(StandIn.px(activity, ad.width, -1), StandIn.px(activity, ad.height, -2),
                        Gravity.CENTER));
                view.setOnClickListener(v -> listener.onADClicked());
                StandIn.onAttach(view, listener::onADExposure);
                list.add(new DoNewsAdView(view));
            }
            listener.onADLoaded(list);
        });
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
