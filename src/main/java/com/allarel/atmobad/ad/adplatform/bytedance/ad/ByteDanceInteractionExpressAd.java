/*
 * Loads, renders and shows an interstitial express ad for one position, passing each lifecycle
 * event to the caller's listeners and to the report interaction fixed at construction.
 * loadInteractionExpressAd keeps the host activity, listener and position, requests one ad and
 * reports the load; the first returned ad gets the shared interaction listener and is rendered.
 * After a successful render the ad is shown at once on the kept activity when immediately is true;
 * otherwise the caller shows it later with showAd. Show events also update the global and native
 * interstitial holders and, when a UUID is found, the scene holder.
 */
package com.allarel.atmobad.ad.adplatform.bytedance.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.adplatform.BaseInteraction;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.adplatform.IInteractionAdCloseListener;
import com.allarel.atmobad.ad.adplatform.IInteractionAdListener;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadFailedInteractionListener;
import com.allarel.atmobad.ad.listener.IRenderSuccessInteractionListener;
import com.allarel.atmobad.ad.manager.common.SceneIdAd;
import com.allarel.atmobad.ad.manager.interaction.GlobalInteractionAdHolder;
import com.allarel.atmobad.ad.manager.interaction.NativeInteractionAdHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;

import java.util.List;
import java.util.UUID;

public class ByteDanceInteractionExpressAd extends BaseInteraction {
    private final TTAdNative ttAdNative;
    private TTNativeExpressAd ttNativeExpressAd;
    private final AdFuncId adFuncId;
    private final AdReportInteraction adReportInteraction;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    private ILoadFailedInteractionListener iLoadFailedInteractionListener;
    private IInteractionAdCloseListener iInteractionAdCloseListener;
    private boolean immediately;  // 是否立即展示

    /**
     * Defaults to showing the ad immediately after it renders.
     */
    public ByteDanceInteractionExpressAd(int scene, AdFuncId adFuncId, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest
    ) {
        this(scene, adFuncId, adPositionDyV5ReportRequest, true);
    }


    /**
     * Picks the report interaction for this scene and attaches the report request to it; both stay
     * fixed for the object's life, so one instance serves one scene.
     */
    public ByteDanceInteractionExpressAd(int scene, AdFuncId adFuncId, AdPositionDyV5ReportRequest adPositionDyV5ReportRequest, boolean immediately) {
        this.adFuncId = adFuncId;
        ttAdNative = AdManager.getInstance().getByteDanceAd().getTtAdNative();
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(scene, AdType.InteractionExpressAd);
        adReportInteraction.setReportRequest(adPositionDyV5ReportRequest);
        this.immediately = immediately;
    }


    /**
     * Uses the enum ordinal, so the returned number changes if the constants in AdPlatform are
     * reordered.
     */
    @Override
    protected int getType() {
        return AdPlatform.CSJ.ordinal();
    }

    public void setLoadInteractionListener(ILoadFailedInteractionListener loadFailedInteractionListener) {
        this.iLoadFailedInteractionListener = loadFailedInteractionListener;
    }

    //广告渲染成功
    private IRenderSuccessInteractionListener iRenderSuccessInteractionListener;

    public void setRenderSuccessInteractionListener(IRenderSuccessInteractionListener renderSuccessInteractionListener) {
        this.iRenderSuccessInteractionListener = renderSuccessInteractionListener;
    }

    /**
     * Does nothing until an ad has loaded. In the deferred case load success is reported here,
     * matching the report made in onRenderSuccess when immediately is true, and the close listener
     * given here receives later show, close and render-error events.
     */
    public void showAd(Activity activity, IInteractionAdCloseListener interactionAdCloseListener) {
        if (ttNativeExpressAd != null) {
            this.ttNativeExpressAd.showInteractionExpressAd(activity);
            adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            iInteractionAdCloseListener = interactionAdCloseListener;
        }
    }

    /**
     * The activity is kept for showing after render, width and height become the express view
     * size, and exactly one ad is requested.
     */
    public void loadInteractionExpressAd(Activity activity,
                                         String positionId,
                                         float width,
                                         float height,
                                         IInteractionAdListener mAdListener) {
        mHost = activity;
        this.mAdListener = mAdListener;
        this.positionId = positionId;
        AdSlot adSlot = buildAdSlot(positionId, 1, width, height);
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("prisavia-ad", "load err code:" + code + ",message:" + message);
                // A load error reaches the caller's listener, the report interaction and the
                // failure listener, in that order; the close listener is not told.
                if (ByteDanceInteractionExpressAd.this.mAdListener != null) {
                    ByteDanceInteractionExpressAd.this.mAdListener.onError(code, message);
                }
                adReportInteraction.onAdErr(positionId, message, adFuncId);
                if (iLoadFailedInteractionListener != null) {
                    iLoadFailedInteractionListener.onFail(message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i("prisavia-ad", "onNativeExpressAdLoad");
                // An empty result is reported as a load failure, so the next ad can be tried.
                if (ads == null || ads.size() == 0) {
                    adReportInteraction.onAdErr(positionId, "无广告返回", adFuncId);
                    if (iLoadFailedInteractionListener != null) {
                        iLoadFailedInteractionListener.onFail("无广告返回");
                    }
                    return;
                }
                // Only the first ad is used, matching the count of one in the slot; the
                // interaction listener is attached before render so that the render result reaches
                // it.
                ttNativeExpressAd = ads.get(0);
                ttNativeExpressAd.setExpressInteractionListener(adInteractionListener);

                // For interaction type 4 a download listener is added; it only logs download
                // states and changes no fields.
                if (ttNativeExpressAd.getInteractionType() == 4) {
                    ttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.i("prisavia-ad", "点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.i("prisavia-ad", "下载暂停，点击继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.i("prisavia-ad", "下载失败，点击重新下载");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.i("prisavia-ad", "安装完成，点击图片打开:" + fileName + "应用名称：" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.i("prisavia-ad", "点击安装，文件名:" + fileName + " 应用名称：" + appName);
                        }
                    });
                }
                // The render result arrives in onRenderSuccess or onRenderFail of
                // adInteractionListener.
                ttNativeExpressAd.render();
            }
        });
        // Reported as soon as the request is issued, whatever its outcome.
        adReportInteraction.onAdLoad(positionId, adFuncId);

    }

    /**
     * Caller's listener from the latest load; null is allowed and every use checks it.
     */
    private IInteractionAdListener mAdListener;

    /**
     * Shared by every ad this instance loads; it reads positionId, mHost and the listeners when
     * each callback fires, so they reflect the latest load and show calls.
     */
    private final TTNativeExpressAd.AdInteractionListener adInteractionListener = new TTNativeExpressAd.AdInteractionListener() {

        @Override
        public void onAdDismiss() {
            Log.i("prisavia-ad", "插屏广告:广告被关闭");
            // Close goes to the caller's listener first, then the report, then the close listener
            // given to showAd.
            if (mAdListener != null) {
                mAdListener.onAdClose();
            }
            adReportInteraction.onAdClose(positionId, adFuncId);
            if (iInteractionAdCloseListener != null) {
                iInteractionAdCloseListener.onAdClose();
            }
        }

        @Override
        public void onAdClicked(View view, int type) {
            Log.i("prisavia-ad", "插屏广告:广告被点击");
            // Only the first click on this instance is reported; the flag is not reset here, so
            // later clicks, even on an ad from a later load, are only logged.
            if (!clickDisRepeated.isClick()) {
                adReportInteraction.onAdClick(positionId, adFuncId);
                clickDisRepeated.setClick(true);
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            Log.i("prisavia-ad", "插屏广告:广告展示");
            if (mAdListener != null) {
                mAdListener.onAdShow();
            }
            if (iInteractionAdCloseListener != null) {
                iInteractionAdCloseListener.onAdShow();
            }
            adReportInteraction.onAdShow(positionId, adFuncId);

            // Both interstitial holders are told this ad showed; the scene holder is notified only
            // when the global holder maps this ad to a UUID, so a null lookup skips it.
            GlobalInteractionAdHolder.getInstance().platformShow(ByteDanceInteractionExpressAd.this);
            NativeInteractionAdHolder.getInstance().platformShow(ByteDanceInteractionExpressAd.this);
            UUID uuid = GlobalInteractionAdHolder.getInstance().getUUIDByView(ByteDanceInteractionExpressAd.this);
            if (uuid != null) {
                SceneIdAd.getInstance().platformShow(uuid);
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            Log.i("prisavia-ad", "插屏广告渲染失败 code:+" + code + " message:" + msg);
            if (mAdListener != null) {
                mAdListener.onError(code, msg);
            }
            // The report message combines the render error code, the position and the SDK message,
            // while the listeners get the raw code and message.
            adReportInteraction.onAdErr(positionId, String.format("插屏广告加载发生错误，代号:%s 错误代码位：%s 错误详情:%s ", code, positionId, msg), adFuncId);
            if (iLoadFailedInteractionListener != null) {
                iLoadFailedInteractionListener.onFail(msg);
            }
            if (iInteractionAdCloseListener != null) {
                iInteractionAdCloseListener.onAdError();
            }

        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            Log.i("prisavia-ad", "渲染成功");
            // In immediate mode the ad is shown on the activity kept at load and load success is
            // reported here; otherwise showAd does both later. The render-success listener runs in
            // both modes.
            if (immediately) {
                ttNativeExpressAd.showInteractionExpressAd(mHost);
                adReportInteraction.onAdLoadSuccess(positionId, adFuncId);
            }
            if (iRenderSuccessInteractionListener != null) {
                iRenderSuccessInteractionListener.onRenderSuccess();
            }
        }
    };
    private String positionId;
    private Activity mHost;

    /**
     * Does nothing if no ad has loaded.
     */
    public void destroy() {
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.destroy();
        }
    }

    /**
     * Image size is fixed at 640 by 320, while the express view size comes from the caller; count
     * is passed through as the number of ads to return.
     */
    private AdSlot buildAdSlot(String positionId, int count, float width, float height) {
        return new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)//设置支持DeepLink
                .setAdCount(count)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
    }
}
