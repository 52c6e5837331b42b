/*
 * Loads one self-rendered native ad from the SDK for a given position and draws it into a supplied
 * container through the inherited showNative. The constructor wires every SDK callback at once.
 * Load outcomes and the later exposure, click and render-error events are each passed to an
 * optional ILoadNativeExpressListener and logged through an AdReportInteraction tagged with the
 * position and AdFuncId. Loaded ad data is kept in a list until destroy releases it.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadNativeExpressListener;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 广点通自渲染
 */
public class CustomizeNativeGdt extends BaseNativeViewGdt {
    private String TAG = "prisavia-ad.CustomizeNativeGdt";
    private final NativeUnifiedAD mAdManager;
    private final List<NativeUnifiedADData> dataList = new ArrayList<>();//加载到的广告数据,在使用完广告后销毁
    private int platformId;
    private ILoadNativeExpressListener iLoadNativeExpressListener;
    private final AdReportInteraction adReportInteraction;
    private final AdFuncId adFuncId;//这个id,是给Report上报使用的
    private String position;

    /**
     * All SDK and render callbacks are built here. They read the listener field at the time of
     * each event, so a listener set after construction still receives them.
     */
    public CustomizeNativeGdt(Context context, String positionId, ViewGroup viewGroup, int platformId, AdPositionDyV5ReportRequest report, AdFuncId adFuncId) {
        Log.i(TAG, "construction positionId " + positionId);
        this.platformId = platformId;
        position = positionId;
        this.adFuncId = adFuncId;
        // The report interaction is looked up under the FeedExpressAd type. The report request is
        // attached at the end of the constructor, before any load can start.
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(platformId, AdType.FeedExpressAd);
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                Log.i(TAG, "onADLoaded");
                // An empty result list ends the load with no success or fail callback and no
                // report.
                if (adList.size() > 0) {
                    //广告加载成功
                    if (iLoadNativeExpressListener != null) {
                        // The false argument is passed as given, with no other meaning shown in
                        // this class.
                        iLoadNativeExpressListener.onSuccess(false);
                    }
                    adReportInteraction.onAdLoadSuccess(position,adFuncId);
                    // Only the first ad is used, even if the SDK returned more. It is stored so
                    // that destroy can release it later.
                    NativeUnifiedADData rawAd = adList.get(0);
                    dataList.add(rawAd);
                    // The exposure, click and render-error events raised during rendering are
                    // forwarded to the listener and the report in the same way as load events.
                    showNative(rawAd, viewGroup, new NativeViewListener() {
                        @Override
                        public void onAdExposed() {
                            Log.i(TAG, "onAdExposed ");
                            if (iLoadNativeExpressListener != null) {
                                iLoadNativeExpressListener.onShow(platformId);
                            }
                            adReportInteraction.onAdShow(position,adFuncId);
                        }

                        @Override
                        public void onAdClicked() {
                            Log.i(TAG, "onAdClicked ");
                            if (iLoadNativeExpressListener != null) {
                                iLoadNativeExpressListener.onAdClick();
                            }
                            adReportInteraction.onAdClick(position,adFuncId);
                        }

                        @Override
                        public void onADError(AdError adError) {
                            // A render failure goes to the same onFail used for a failed request,
                            // so the caller cannot tell the two apart.
                            if (iLoadNativeExpressListener != null) {
                                iLoadNativeExpressListener.onFail(adError.getErrorMsg());
                            }
                            Log.i(TAG, "onADError " + adError.getErrorMsg());
                            adReportInteraction.onAdErr(position,adError.getErrorMsg(),adFuncId);
                        }
                    });
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "onNoAD " + adError.getErrorMsg());
                //广告请求失败
                if (iLoadNativeExpressListener != null) {
                    iLoadNativeExpressListener.onFail(adError.getErrorMsg());
                }
                adReportInteraction.onAdErr(position,adError.getErrorMsg(),adFuncId);
            }

        };
        // The listener must exist before this point because the SDK manager keeps it for the
        // onADLoaded and onNoAD callbacks.
        mAdManager = new NativeUnifiedAD(context, positionId, listener);
        adReportInteraction.setReportRequest(report);
    }


    /**
     * Call this before loadData, or the onLoad notification for that request is missed.
     */
    public void setLoadNativeExpressListener(ILoadNativeExpressListener mLoadNativeExpressListener) {
        this.iLoadNativeExpressListener = mLoadNativeExpressListener;
    }

    public void loadData() {
        Log.i(TAG, "loadData ");
        if (iLoadNativeExpressListener != null) {
            iLoadNativeExpressListener.onLoad();
        }
        adReportInteraction.onAdLoad(position,adFuncId);
        // Asks for a single ad, matching the one ad that onADLoaded uses.
        mAdManager.loadData(1);
    }

    /**
     * 销毁已加载的广告数据并清空列表
     */
    public void destroy() {
        // Removing through the iterator avoids ConcurrentModificationException. The list ends
        // empty, so a second destroy does nothing.
        Iterator<NativeUnifiedADData> nadIt = dataList.iterator();
        while (nadIt.hasNext()) {
            NativeUnifiedADData nad = nadIt.next();
            nad.destroy();
            nadIt.remove();
        }
    }

}
