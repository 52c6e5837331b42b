/*
 * Loads one template feed ad through the GDT express 2.0 SDK and places its rendered view into a
 * caller-supplied container. loadExpressAd builds the request. The SDK answers on
 * nativeExpressADListener, which either reports no fill or passes the list to renderAd. renderAd
 * keeps the first ad, attaches a per-ad event listener and starts rendering; only onRenderSuccess
 * adds the view to the container. positionId, the container and the optional
 * ILoadNativeExpressListener are shared by all callbacks, so the listener must be set before
 * loadExpressAd for onLoad to reach it.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.adplatform.ClickDisRepeated;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.allarel.atmobad.ad.listener.ILoadNativeExpressListener;
import com.allarel.atmobad.ad.manager.nativeexpress.GlobalExpressADHolder;
import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.atmobad.ad.report.AdReportInteraction;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import java.util.List;

// 广点通原生模板2.0信息流广告
public class GdtNativeExpressAd2 {
    private String TAG = "prisavia-ad.gdt.GdtNativeExpressAd";
    private final Context applicationContext = AdManager.getInstance().getApplicationContext();
    private ViewGroup viewGroupContainer;
    private ILoadNativeExpressListener mLoadAdListener;
    private AdReportInteraction adReportInteraction;
    private NativeExpressADData2 nativeExpressADData2;
    /**
     * Reports a click only once per instance; later clicks still reach the load listener but are
     * not reported again.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * Null until an ad renders; set in onRenderSuccess, passed to both holders on exposure and
     * returned by getAdView.
     */
    private View nativeExpressADView;
    private final AdFuncId adFuncId;

    public GdtNativeExpressAd2(ViewGroup adContainer, int adPosition, AdFuncId adFuncId, AdPositionDyV5ReportRequest reportRequestParam) {
        this.viewGroupContainer = adContainer;
        // The report interaction is chosen by slot position and feed-express type, and every later
        // report from this instance goes through it.
        this.adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adPosition, AdType.FeedExpressAd);
        this.adFuncId = adFuncId;
        adReportInteraction.setReportRequest(reportRequestParam);
    }

    // 开发者监听广告回调事件
    public void setILoadNativeExpressListener(ILoadNativeExpressListener iLoadNativeExpressListener) {
        mLoadAdListener = iLoadNativeExpressListener;
    }

    // 销毁广告
    public void destroy() {
        // Releases the SDK ad and clears the stored view; when no ad was loaded there is nothing
        // to destroy.
        if (nativeExpressADData2 != null) {
            nativeExpressADData2.destroy();
            nativeExpressADView = null;
        }

        // Nulling the container makes a render that finishes after destroy report failure instead
        // of adding a view.
        if (viewGroupContainer != null) {
            viewGroupContainer.removeAllViews();
            viewGroupContainer = null;
        }
    }

    private final MediaEventListener nativeExpressMediaListener = new MediaEventListener() {
        @Override
        public void onVideoCache() {
            Log.i(TAG, "onVideoCached: 视频下载完成");
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoResume() {
        }

        @Override
        public void onVideoStart() {
        }
    };

    // 监听广告回调
    private final NativeExpressAD2.AdLoadListener nativeExpressADListener = new NativeExpressAD2.AdLoadListener() {

        @Override
        public void onLoadSuccess(List<NativeExpressADData2> ads) {
            renderAd(ads);
        }

        @Override
        public void onNoAD(AdError adError) {
            // On no fill the error is reported, the container is emptied so an earlier ad is not
            // left showing, and the caller gets onFail with the same formatted message.
            int errorCode = adError.getErrorCode();
            String errorMsg = String.format("无广告填充 , 代码编号：%d 详情:%s", errorCode, adError.getErrorMsg());
            Log.i(TAG, "onNoAD: 当前无广告填充 " + errorMsg);
            if(errorCode == 5004 || errorCode == 5005){
            } else if(adError.getErrorMsg().equals("102006")){
            }
            adReportInteraction.onAdErr(positionId, errorMsg,adFuncId);
            if (viewGroupContainer != null) {
                viewGroupContainer.removeAllViews();
            }
            if (mLoadAdListener != null) {
                mLoadAdListener.onFail(errorMsg);
            }
        }
    };

    /**
     * Only the first ad is used; an empty list is ignored, so neither onSuccess nor onFail reaches
     * the caller.
     */
    private void renderAd(List<NativeExpressADData2> ads) {
        if (ads.size() > 0) {
            if (viewGroupContainer != null) {
                viewGroupContainer.removeAllViews();
            }
            nativeExpressADData2 = ads.get(0);
            Log.i(TAG, "onADLoaded: 广告加载成功");
            // Load success is reported before rendering, so a later render failure produces both a
            // load-success and an error report.
            adReportInteraction.onAdLoadSuccess(positionId,adFuncId);
            if (nativeExpressADData2.isVideoAd()) {
                // The media listener only logs when the video cache completes; its other callbacks
                // do nothing.
                nativeExpressADData2.setMediaListener(nativeExpressMediaListener);
            }
            nativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onRenderFail() {
                    adReportInteraction.onAdErr(positionId, "原生广告渲染失败", adFuncId);
                    Log.i(TAG, "onRenderFail: 原生广告渲染失败");
                    if (mLoadAdListener != null) {
                        mLoadAdListener.onFail("原生广告渲染失败");
                    }
                }

                @Override
                public void onRenderSuccess() {
                    if (viewGroupContainer != null) {
                        // ads.get(0) is the ad held in nativeExpressADData2, so the stored view
                        // and the added view are the same.
                        nativeExpressADView = ads.get(0).getAdView();
                        viewGroupContainer.addView(nativeExpressADData2.getAdView());
                        Log.i(TAG, "onRenderSuccess: 广告渲染成功 ");
                        if (mLoadAdListener != null) {
                            mLoadAdListener.onSuccess(false);
                        }
                    } else {
                        // The container was cleared by destroy before rendering finished, so the
                        // view is not shown and the caller gets onFail.
                        Log.i(TAG, "onRenderSuccess:  viewGroupContainer==null");
                        if (mLoadAdListener != null) {
                            mLoadAdListener.onFail("onRenderSuccess:  viewGroupContainer==null");
                        }
                    }
                }

                @Override
                public void onExposed() {
                    adReportInteraction.onAdShow(positionId,adFuncId);
                    Log.i(TAG, "onADExposure: 广告展示成功");
                    GlobalExpressADHolder.getInstance().platformShow(nativeExpressADView);
                    NativeExpressADHolder.getInstance().platformShow(nativeExpressADView);
                    if (mLoadAdListener != null) {
                        mLoadAdListener.onShow(AdPlatform.GDT.ordinal());
                    }
                }

                @Override
                public void onClick() {
                    if(!clickDisRepeated.isClick()){
                        adReportInteraction.onAdClick(positionId, adFuncId);
                        Log.i(TAG, "onADClicked: 广告点击");
                        clickDisRepeated.setClick(true);
                    }
                    if (mLoadAdListener != null) {
                        mLoadAdListener.onAdClick();
                    }
                }

                @Override
                public void onAdClosed() {
                    adReportInteraction.onAdClose(positionId,adFuncId);
                    Log.i(TAG, "onADClosed: 广告关闭");
                }
            });
            // The result arrives later in onRenderFail or onRenderSuccess of the listener attached
            // above.
            nativeExpressADData2.render();
        }
    }

    /**
     * Set by loadExpressAd before loadAd starts the request, and sent with every report.
     */
    private String positionId;

    public void loadExpressAd(String positionId, int adNum, int width, int height) {
        // A zero width or height is replaced by -1 or -2 before setAdSize; for example (0, 0)
        // becomes (-1, -2) and (300, 0) becomes (300, -2).
        if (width == 0) {
            width = -1;
        }

        if (height == 0) {
            height = -2;
        }

        NativeExpressAD2 nativeExpressAD2 = new NativeExpressAD2(applicationContext, positionId, nativeExpressADListener);
        nativeExpressAD2.setAdSize(width, height);
        this.positionId = positionId;
        VideoOption2.Builder builder = new VideoOption2.Builder().setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.ALWAYS)//设置什么网络环境下可以自动播放视频
                .setMaxVideoDuration(15)//设置视频最长时长限制
                .setMinVideoDuration(5)//设置视频最短时长限制
                .setAutoPlayMuted(true); //设置自动播放视频时，是否静音
        nativeExpressAD2.setVideoOption2(builder.build());
        // The caller gets onLoad before the request starts. The load report is sent after loadAd
        // returns, with adNum ads requested.
        if(mLoadAdListener != null){
            mLoadAdListener.onLoad();
        }
        nativeExpressAD2.loadAd(adNum);
        adReportInteraction.onAdLoad(positionId, adFuncId);
    }

    /**
     * Returns null until an ad has rendered successfully, and again after destroy.
     */
    public View getAdView() {
        return nativeExpressADView;
    }
}
