/*
 * Loads one interstitial for a function id into a given activity, walking the position list from
 * PolicyManagerV5 in order. It moves to the next entry when an SDK wrapper reports a load failure
 * or the platform is unknown. The last GDT and ByteDance wrappers are kept in fields, so a new
 * load of that platform or release() frees the previous one. KJ, DoNews and TopOn wrappers are not
 * stored. Problems are only logged, and the caller's listener receives SDK events directly from
 * whichever wrapper loads.
 */
package com.allarel.atmobad.ad.manager.interaction;

import android.app.Activity;
import android.util.Log;

import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.donews.ad.DoNewsInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.kj.ad.KjInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnInteractionExpressAd;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class InteractionAdManager {
    private String TAG = "prisavia-ad.InteractionAdManager";

    /**
     * Holds only the most recent loadAd subscription, and release() disposes that one.
     */
    private Disposable subscribe;

    private GdtInteractionExpressAd mGdtAd = null;
    private ByteDanceInteractionExpressAd mByteDanceAd = null;


    /**
     * A failed position request is only logged, and the listener gets no callback for it.
     */
    public void loadAd(AdFuncId funcId, Activity activity, IInteractionAdListener listener) {
        subscribe = PolicyManagerV5.getInstance()
                .getPosition(funcId.ordinal(), 0)
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(response -> initAd(response, activity, listener, 0),
                        e -> Log.e(TAG, "loadAd: " + e.getMessage()),
                        () -> {
                        });
    }

    private void initAd(
            AdPositionDyV5Response response,
            Activity activity,
            IInteractionAdListener listener,
            int positionIndex) {
        List<AdPositionDyV5Response.Ad> ads = response.getAds();
        if (ads != null && !ads.isEmpty()) {
            // Ends the waterfall silently once every position has failed. With 2 ads, a failure at
            // index 1 calls initAd with index 2, which returns here.
            if (positionIndex >= ads.size()) return;
            // Each wrapper captures its own index, so one failure advances exactly one position.
            ILoadFailedInteractionListener loadFailedInteractionListener = s -> initAd(response, activity, listener, positionIndex + 1);

            AdPositionDyV5Response.Ad ad = ads.get(positionIndex);

            Integer platformId = ad.getAdPlatformId();
            String positionId = ad.getPositionId();
            Integer adFuncId = ad.getAdFuncId();

            AdPositionDyV5ReportRequest adPositionDyV5ReportRequest = AdPositionDyV5ReportRequest.AdPositionDyV5ReportRequestBuilder.anAdPositionDyV5ReportRequest()
                    .withAdFuncId(adFuncId)
                    .withSceneId(response.getSceneId())
                    .withGroupId(response.getGroupId())
                    .withAdPlatformId(ad.getAdPlatformId())
                    .build();

            // Ids of 100 and above select the same platform as id - 100, for example 103 becomes
            // 3, while the constructors below still receive the raw id.
            if (platformId >= 100) {
                platformId = platformId - 100;
            }

            if (platformId == AdPlatform.CSJ.ordinal()) {
                // The previous ByteDance wrapper is destroyed before the field is replaced, so
                // this field never leaves an older instance unreleased. The GDT branch does the
                // same with release().
                if (mByteDanceAd != null) {
                    mByteDanceAd.destroy();
                }
                mByteDanceAd = new ByteDanceInteractionExpressAd(
                        ad.getAdPlatformId(),
                        AdFuncId.get(adFuncId),
                        adPositionDyV5ReportRequest);
                mByteDanceAd.setLoadInteractionListener(loadFailedInteractionListener);
                mByteDanceAd.loadInteractionExpressAd(activity, positionId, 300, 450, listener);
            } else if (platformId == AdPlatform.GDT.ordinal()) {
                if (mGdtAd != null) {
                    mGdtAd.release();
                }
                mGdtAd = new GdtInteractionExpressAd(
                        ad.getAdPlatformId(),
                        AdFuncId.get(adFuncId),
                        adPositionDyV5ReportRequest);
                mGdtAd.setLoadInteractionListener(loadFailedInteractionListener);
                mGdtAd.loadAd(activity, positionId, listener);
            } else if (platformId == AdPlatform.KJ.ordinal()) {
                // The KJ and DoNews constructors receive the activity and listener themselves. The
                // objects are not kept, so release() cannot reach them.
                new KjInteractionExpressAd(positionId, activity, listener, ad.getAdPlatformId(), adPositionDyV5ReportRequest, AdFuncId.get(adFuncId))
                        .setLoadInteractionListener(loadFailedInteractionListener);
            } else if (platformId == AdPlatform.DO_NEWS.ordinal()) {
                new DoNewsInteractionExpressAd(positionId, activity, listener, ad.getAdPlatformId(), adPositionDyV5ReportRequest, AdFuncId.get(adFuncId))
                        .setLoadInteractionListener(loadFailedInteractionListener);
            } else if (platformId == AdPlatform.TOP_ON.ordinal()) {
                // TopOn receives the raw ad.getAdPlatformId(), like the other branches.
                TopOnInteractionExpressAd topOnAd = new TopOnInteractionExpressAd(
                        ad.getAdPlatformId(),
                        AdFuncId.get(adFuncId),
                        positionId,
                        adPositionDyV5ReportRequest
                );
                topOnAd.show(activity, listener);
                topOnAd.setLoadInteractionListener(loadFailedInteractionListener);
            } else {
                // An unknown platform skips straight to the next position. At the last position it
                // stops with only the log line.
                if (positionIndex != ads.size() - 1) {
                    initAd(response, activity, listener, positionIndex + 1);
                }
                Log.e(TAG, "loadAd: bad platform " + platformId);
            }
        } else {
            // A null or empty position list is logged with the cause message, and the listener is
            // not told.
            Log.e(TAG, "onFailed: data.getAds() Failed " + response.getCauseMsg());
        }
    }


    /**
     * Disposes the pending position request and frees the held GDT and ByteDance wrappers. The
     * fields are not cleared afterwards.
     */
    public void release() {
        if (subscribe != null) {
            subscribe.dispose();
        }
        if (mGdtAd != null) {
            mGdtAd.release();
        }
        if (mByteDanceAd != null) {
            mByteDanceAd.destroy();
        }
    }




}
