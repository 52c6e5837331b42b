/*
 * Hosts an iFlytek reward video in its own activity, started through start with platform, function
 * id and position id passed as intent extras. onCreate reads those extras, wires the close button
 * and begins loading. The video is shown only once it is cached and the first onResume has run;
 * whichever of the two happens last calls showAd. When playback starts, the show is reported,
 * exposure is recorded on the container, and a countdown of the video's duration runs. Completion,
 * a play error or a load failure hide the countdown and reveal the close button, which finishes
 * the activity, and onDestroy cancels the countdown and releases the ad.
 */
package com.allarel.atmobad.ad.adplatform.ifly.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisavia.library.base.utils.GlobalParams;
import com.allarel.atmobad.ad.R;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.adplatform.ifly.ad.IFlyRewardVideo;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.iflytek.voiceads.IFLYVideoAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.VideoDataRef;
import com.iflytek.voiceads.listener.IFLYVideoListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 讯飞激励视频容器Activity
 */
public class RewardVideoActivity extends AppCompatActivity {

    private static final String TAG = "atomb-ad." + IFlyRewardVideo.class.getSimpleName();

    private ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    /**
     * Keys shared by start, which writes the extras, and getDataFromIntent, which reads them back.
     */
    private static final String INTENT_KEY_AD_PLATFORM = "intent_key_ad_platform";
    private static final String INTENT_KEY_AD_FUNC_ID = "intent_key_ad_func_id";
    private static final String INTENT_KEY_POS_ID = "intent_key_pos_id";
    private int adPlatForm;
    private AdFuncId adFuncId;
    private String posId;

    private IFLYVideoAd videoAd;
    private VideoDataRef videoDataRef;

    private AdReportInteraction adReportInteraction;
    private CountDownTimer timer;

    private boolean pass = false;

    /**
     * Together with isVideoCached this decides who calls showAd: onResume if the cache finished
     * first, onVideoCached if the first resume came first.
     */
    private AtomicBoolean isFirstResume = new AtomicBoolean(true);
    private AtomicBoolean isVideoCached = new AtomicBoolean(false);

    FrameLayout adContainerView;
    TextView durationView;
    TextView closeView;

    private RewardVideoVerifyListener rewardVideoVerifyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifly_reward_video);

        adContainerView = findViewById(R.id.adContainer);
        durationView = findViewById(R.id.duration);
        closeView = findViewById(R.id.close);

        getDataFromIntent();
        initEvent();

        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume can show the video; later resumes, such as returning from another
        // screen, do not call showAd again.
        if (isFirstResume.get()) {
            if (isVideoCached.get()) {
                videoAd.showAd(1);
            }
            isFirstResume.set(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the timer also hides the countdown label, because releaseTimer runs onFinish
        // by hand.
        releaseTimer();
        videoAd.release();
    }

    private void initEvent() {
        closeView.setOnClickListener(v -> {
            finish();
        });
    }

    private void loadAd() {
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.RewardVideoAd);
        videoAd = new IFLYVideoAd(this, posId, 1, getIFLYVideoListener());
        videoAd.setParameter("oaid", GlobalParams.getInstance().oaid);
        videoAd.loadAd();
    }

    private IFLYVideoListener getIFLYVideoListener() {
        return new IFLYVideoListener() {

            // Set in onAdLoaded and passed to startCountdown when playback starts, where
            // CountDownTimer treats it as milliseconds.
            private int duration;

            @Override
            public void onAdLoaded(VideoDataRef videoDataRef) {
                // Kept on the activity so onVideoStart can record exposure against the ad
                // container.
                RewardVideoActivity.this.videoDataRef = videoDataRef;
                this.duration = videoDataRef.getDuration();
            }

            @Override
            public void onAdFailed(AdError adError) {
                Log.i(TAG, "onAdFailed: code ==> " + adError.getErrorCode() + ", msg ==> " + adError.getErrorDescription());
                adReportInteraction.onAdErr(posId, adError.getErrorDescription(), adFuncId);
                durationView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoCached() {
                isVideoCached.set(true);
                // The first resume has already passed, so showAd runs here; otherwise onResume
                // will call it.
                if (!isFirstResume.get()) {
                    videoAd.showAd(1);
                }
            }

            @Override
            public void onAdClick() {
                // Only the first click is reported, since the flag is set right after reporting.
                if (!clickDisRepeated.isClick()) {
                    adReportInteraction.onAdClick(posId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onVideoStart() {
                adReportInteraction.onAdShow(posId, adFuncId);
                if (rewardVideoVerifyListener != null) {
                    rewardVideoVerifyListener.onAdShow();
                }
                Log.i(TAG, "onADExpose: reward video show success");
                // Exposure is recorded on the container view at the start of playback, after the
                // show report.
                videoDataRef.onExposure(adContainerView);
                startCountdown(duration);
            }

            @Override
            public void onVideoComplete() {
                durationView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVideoReplay() {
            }

            @Override
            public void onAdPlayError() {
                durationView.setVisibility(View.GONE);
                closeView.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }

        };
    }

    /**
     * Any previous timer is released first so two countdowns never write the label; each tick
     * shows whole seconds left, truncated, e.g. 14,600 ms left shows 14.
     */
    private void startCountdown(long duration) {
        releaseTimer();
        durationView.setEnabled(false);
        durationView.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                durationView.setText(getResources().getString(R.string.reward_duration, seconds));
            }

            @Override
            public void onFinish() {
                durationView.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * cancel() does not run onFinish, so it is called by hand to hide the label, and the field is
     * cleared so a second call does nothing.
     */
    private void releaseTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.onFinish();
            this.timer = null;
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        // When absent, the platform is -1, the function id passed to AdFuncId.get is -1, and posId
        // is null.
        adPlatForm = intent.getIntExtra(INTENT_KEY_AD_PLATFORM, -1);
        adFuncId = AdFuncId.get(intent.getIntExtra(INTENT_KEY_AD_FUNC_ID, -1));
        posId = intent.getStringExtra(INTENT_KEY_POS_ID);
    }

    /**
     * The function id travels as its ordinal, which getDataFromIntent hands back to AdFuncId.get;
     * a null adFuncId throws here before anything starts.
     */
    public static void start(Context content, int adPlatform, AdFuncId adFuncId, String posId) {
        Intent intent = new Intent(content, RewardVideoActivity.class);
        intent.putExtra(INTENT_KEY_AD_PLATFORM, adPlatform);
        intent.putExtra(INTENT_KEY_AD_FUNC_ID, adFuncId.ordinal());
        intent.putExtra(INTENT_KEY_POS_ID, posId);
        content.startActivity(intent);
    }

}
