/*
 * Keeps one AdReportInteraction per platform and ad type, keyed by their ordinals. init stores the
 * Retrofit and fills the map for every AdPlatform and AdType pair. getAdReportInteraction returns
 * the stored reporter, or creates and stores one when it is missing. Each reporter posts its event
 * with the matching AdEvent ordinal. Show and error events also pass the reporter's policy report
 * request, when set, to PolicyManagerV5.
 */
package com.allarel.atmobad.ad.report;

import android.util.Log;

import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdEvent;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.manager.policy.PolicyManagerV5;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * 上报管理器
 */
public class AdReportManager {

    private final ConcurrentHashMap<String, AdReportInteraction> adReportInteractionConcurrentHashMap = new ConcurrentHashMap<>();
    private String TAG = "prisavia-ad.AdReportManager";
    /**
     * Volatile with a double check in getInstance, so the instance is created once and seen fully
     * built by every thread.
     */
    private static volatile AdReportManager adReportManager;
    private Retrofit retrofit;

    private AdReportManager() {
    }

    public static AdReportManager getInstance() {
        if (adReportManager != null) {
            return adReportManager;
        }
        synchronized (AdReportManager.class) {
            if (adReportManager == null) {
                adReportManager = new AdReportManager();
            }

        }
        return adReportManager;
    }

    /**
     * Calling init again replaces every reporter, dropping any report request or real platform set
     * on the old ones.
     */
    public synchronized void init(Retrofit retrofit) {
        this.retrofit = retrofit;
        for (AdPlatform adPlatform : AdPlatform.values()) {
            for (AdType adType : AdType.values()) {
                // Platform ordinal 2 with type ordinal 1 gives the key "2_1".
                String key = adReportInteractionKey(adPlatform.ordinal(), adType);
                adReportInteractionConcurrentHashMap.put(key, create(adType.ordinal(), adPlatform.ordinal()));
            }
        }

    }

    /**
     * Synchronized, so two callers asking for the same missing key receive the same new reporter.
     * This also works before init, creating reporters on demand.
     */
    public synchronized AdReportInteraction getAdReportInteraction(int platformId, AdType adType) {
        String key = adReportInteractionKey(platformId, adType);
        AdReportInteraction adReportInteraction = adReportInteractionConcurrentHashMap.get(key);
        if (adReportInteraction == null) {
            AdReportInteraction newAdReportInteraction = create(adType.ordinal(), platformId);
            adReportInteractionConcurrentHashMap.put(key, newAdReportInteraction);
            return newAdReportInteraction;
        }
        return adReportInteraction;
    }

    private String adReportInteractionKey(int platformId, AdType adType) {
        return platformId + "_" + (adType.ordinal());
    }

    private AdReportInteraction create(int adType, int adPlatform) {
        return new AdReportInteraction(adType, adPlatform) {
            @Override
            public void onAdShow(String positionId, AdFuncId adFuncId) {
                // After posting, a set report request goes to the policy manager with false here,
                // and with true in onAdErr.
                post(AdEvent.AdShow.ordinal(), positionId, null, adFuncId);
                AdPositionDyV5ReportRequest reportRequest = getReportRequest();
                if (reportRequest != null) {
                    PolicyManagerV5.getInstance().report(reportRequest, false);
                }
            }


            @Override
            public void onAdClick(String positionId, AdFuncId adFuncId) {
                post(AdEvent.AdClick.ordinal(), positionId, null, adFuncId);
            }

            @Override
            public void onAdClose(String positionId, AdFuncId adFuncId) {
                post(AdEvent.AdClose.ordinal(), positionId, null, adFuncId);
            }

            @Override
            public void onAdLoadSuccess(String positionId, AdFuncId adFuncId) {
                post(AdEvent.AdLoadSuccess.ordinal(), positionId, null, adFuncId);
            }

            @Override
            public void onAdErr(String positionId, String adErr, AdFuncId adFuncId) {
                post(AdEvent.AdErr.ordinal(), positionId, adErr, adFuncId);
                AdPositionDyV5ReportRequest reportRequest = getReportRequest();
                if (reportRequest != null) {
                    // Logged only when a report request is set.
                    Log.e(TAG, "onAdErr " +positionId + " message " + adErr);
                    PolicyManagerV5.getInstance().report(reportRequest, true);
                }
            }

            @Override
            public void onTimeOut(String positionId, AdFuncId adFuncId) {
                post(AdEvent.TimeOut.ordinal(), positionId, null, adFuncId);
            }

            @Override
            public void onAdSkip(String positionId, AdFuncId adFuncId) {
                post(AdEvent.AdSkip.ordinal(), positionId, null, adFuncId);
            }

            @Override
            public void onAdLoad(String positionId, AdFuncId adFuncId) {

                post(AdEvent.AdLoad.ordinal(), positionId, null, adFuncId);

            }

            @Override
            public void onAdRequest(String positionId, AdFuncId adFuncId) {
                post(AdEvent.AdRequest.ordinal(), positionId, null, adFuncId);
            }
        };
    }
}
