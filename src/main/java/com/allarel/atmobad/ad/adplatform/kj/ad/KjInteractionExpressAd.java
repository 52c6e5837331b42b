/*
 * Loads a Kaijia interstitial ad as soon as it is constructed and shows it once the SDK reports it
 * ready, reporting load, show, click, close and error events. The constructor wires an SDK
 * listener, calls loadAd(), then starts a loop on the RxJava io scheduler that polls isReady()
 * every 200 ms and posts showAd() to the main thread. The listener and the loop share errState: a
 * failure or a dismiss sets it, which ends the loop without showing. Load failures also go to a
 * listener given through setLoadInteractionListener.
 */
package com.allarel.atmobad.ad.adplatform.kj.ad;

import android.app.Activity;
import android.util.Log;

import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.kaijia.adsdk.Interface.KjInterstitialADListener;
import com.kaijia.adsdk.Tools.KjInterstitialAd;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class KjInteractionExpressAd extends BaseInteraction {
    private final AdReportInteraction mAdReportInteraction;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private final KjInterstitialAd kjInterstitialAd;
    private ILoadFailedInteractionListener iLoadFailedInteractionListener;
    private String TAG = "prisavia-ad.KjInteractionExpressAd";
    private String interactionId;

    /**
     * Read and written only under the KjInteractionExpressAd class lock, which all instances
     * share, so one instance's update can wait on another instance's check.
     */
    private boolean errState = false;
    private final AdFuncId adFuncId;

    @Override
    protected int getType() {
        // Identifies this interaction as the KJ platform by the ordinal of AdPlatform.KJ.
        return AdPlatform.KJ.ordinal();
    }

    public KjInteractionExpressAd(String positionId, Activity activity, IInteractionAdListener adListener
            , int adPlatForm, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest, AdFuncId adFuncId) {
        mAdReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPlatForm, AdType.InteractionExpressAd);
        this.interactionId = positionId;
        this.adFuncId = adFuncId;
        // Set before the first report below, so every event of this ad carries this request.
        mAdReportInteraction.setReportRequest(adPositionDyV5ReportRequest);
        KjInterstitialADListener kjInterstitialADListener = new KjInterstitialADListener() {

            @Override
            public void onAdShow() {
                Log.i(TAG, "show");
                mAdReportInteraction.onAdShow(interactionId, adFuncId);
                // Load success is reported only here, at show time, together with the show itself.
                mAdReportInteraction.onAdLoadSuccess(positionId, adFuncId);
                adListener.onAdShow();
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG, "dismiss");
                adListener.onAdClose();
                mAdReportInteraction.onAdClose(interactionId, adFuncId);
                // A new load starts after dismiss, and errState is then set, so a poll loop still
                // running would stop instead of showing this reload.
                kjInterstitialAd.loadAd();
                synchronized (KjInteractionExpressAd.class) {
                    errState = true;
                }
            }

            @Override
            public void onAdClick() {
                if (!clickDisRepeated.isClick()) {
                    mAdReportInteraction.onAdClick(interactionId, adFuncId);
                    clickDisRepeated.setClick(true);
                }
            }

            @Override
            public void onFailed(String s) {
                Log.i(TAG, s);
                mAdReportInteraction.onAdErr(interactionId, s, adFuncId);
                synchronized (KjInteractionExpressAd.class) {
                    errState = true;
                }
                // Failures that arrive before setLoadInteractionListener is called are only
                // reported, not passed on.
                if (iLoadFailedInteractionListener != null ) {
                    iLoadFailedInteractionListener.onFail(s);
                }
            }
        };
        mAdReportInteraction.onAdLoad(positionId, adFuncId);
        kjInterstitialAd = new KjInterstitialAd(activity, interactionId, kjInterstitialADListener);
        kjInterstitialAd.loadAd();
        // poll until the ad is ready, then show it on the main thread unless an error occurred
        Schedulers.io().scheduleDirect(() -> {
            while (!kjInterstitialAd.isReady()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps polling.
                    e.printStackTrace();
                }
                // Checked after every sleep so a failure ends the loop even though isReady() will
                // never turn true.
                synchronized (KjInteractionExpressAd.class) {
                    if (errState) {
                        Log.i(TAG, "KjInteractionExpressAd: state err , cut down");
                        return;
                    }
                }
            }
            synchronized (KjInteractionExpressAd.class) {
                // Checked again under the lock because an error can arrive between the last ready
                // check and this point; showAd() must then run on the main thread.
                if (!errState) {
                    AndroidSchedulers.mainThread()
                            .scheduleDirect(() -> {
                                Log.i(TAG, "KjInteractionExpressAd: ok ready ,next time show ad");
                                kjInterstitialAd.showAd();
                            });
                }
            }
        });
    }

    /**
     * Loading has already begun in the constructor, so set this right after construction to catch
     * early failures.
     */
    public void setLoadInteractionListener(ILoadFailedInteractionListener iLoadFailedInteractionListener) {
        this.iLoadFailedInteractionListener = iLoadFailedInteractionListener;
    }
}
