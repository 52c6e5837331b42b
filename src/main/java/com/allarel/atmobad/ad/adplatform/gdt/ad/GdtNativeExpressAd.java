/*
 * Loads a GDT native express (template) ad and places its view in a caller-supplied container.
 * loadExpressAd builds an NativeExpressAD2 loader with the size and fixed video options, calls
 * onLoad, requests count ads and reports the request. onLoadSuccess keeps only the first ad,
 * attaches the event listener (plus the media listener for video) and renders it. onRenderSuccess
 * then puts the view in the container and signals success; no fill and render failure are reported
 * and passed on as onFail. destroy releases the ad and detaches the container, so a render that
 * finishes afterwards is passed on as a failure.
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

public class GdtNativeExpressAd {
    private String TAG = "prisavia-ad.gdt."+GdtNativeExpressAd.class.getSimpleName();
    /**
     * Taken from AdManager, so the loader is not bound to an activity.
     */
    private final Context applicationContext;//上下文

    private final AdReportInteraction adReportInteraction;
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();
    /**
     * Nulled by destroy. onRenderSuccess treats null as a failure and adds no view.
     */
    private ViewGroup viewGroupContainer;
    private String positionId;
    private ILoadNativeExpressListener mLoadAdListener;
    private final AdFuncId adFuncId;//当前广告业务类型
    /**
     * Holds only the latest ad, replaced on each successful load. getAdView dereferences it, so it
     * must be called only after onLoadSuccess has set it.
     */
    private NativeExpressADData2 nativeExpressADView;


    public GdtNativeExpressAd(ViewGroup viewGroupContainer,int adSource, AdFuncId adFuncId, AdPositionDyV5ReportRequest req) {
        applicationContext = AdManager.getInstance().getApplicationContext();
        this.viewGroupContainer = viewGroupContainer;
        adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adSource, AdType.FeedExpressAd);
        this.adFuncId = adFuncId;
        adReportInteraction.setReportRequest(req);
    }


    /**
     * 设置监听事件
     *
     * @param mLoadAdListener
     */
    public void setILoadNativeExpressListener(ILoadNativeExpressListener mLoadAdListener) {
        this.mLoadAdListener = mLoadAdListener;
    }


    public void destroy() {
        if (null != nativeExpressADView) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        if (viewGroupContainer!=null){
            viewGroupContainer.removeAllViews();
            viewGroupContainer =null;
        }
    }


    /**
     * 加载广告
     *
     * @param positionId
     * @param dp_width
     * @param dp_height
     */
    public void loadExpressAd(String positionId, int count, int dp_width, int dp_height) {
        //对于参数为0的设置一下默认值
        dp_width = (0 == dp_width) ? ViewGroup.LayoutParams.MATCH_PARENT : dp_width;//宽度可设置为匹配屏幕宽度（MATCH_PARENT）或者指定宽度（单位：dp）。
        dp_height = (0 == dp_height) ? ViewGroup.LayoutParams.WRAP_CONTENT : dp_height;//高度可设置为自适应（WRAP_CONTENT）、指定高度（单位：dp）

        // A new loader is made on every call, but all of them share the listener fields below, so
        // results from each load land in the same handlers.
        NativeExpressAD2 nativeExpressAD2 = new NativeExpressAD2(applicationContext, positionId, nativeExpressAdLoadListener);
        nativeExpressAD2.setAdSize(dp_width,dp_height);
        // Set before loadAd so that the callbacks report against this position.
        this.positionId = positionId;

        // Video ads auto-play on any network, start muted and are limited to 5–15 seconds.
        VideoOption2 option = new VideoOption2.Builder()
                .setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.ALWAYS)  // 任何网络环境下都自动播放视频
                .setAutoPlayMuted(true)                               // 自动播放时为静音
                .setDetailPageMuted(false)                             // 详情页不静音
                .setMaxVideoDuration(15)                                // 最大视频时长（秒）
                .setMinVideoDuration(5)                                // 最小视频时长（秒）
                .build();

        nativeExpressAD2.setVideoOption2(option);

        if (null != mLoadAdListener) {
            // onLoad is signalled before the request starts.
            mLoadAdListener.onLoad();
        }
        // Up to count ads may be requested, but onLoadSuccess uses only the first.
        nativeExpressAD2.loadAd(count);
        adReportInteraction.onAdLoad(positionId, adFuncId);
    }


    /**
     * 广告加载回调
     */
    private final NativeExpressAD2.AdLoadListener nativeExpressAdLoadListener = new NativeExpressAD2.AdLoadListener() {

        @Override
        public void onLoadSuccess(List<NativeExpressADData2> list) {
            Log.i(TAG, "onADLoaded: 广告加载成功");
            //执行广告上报-广告加载成功
            adReportInteraction.onAdLoadSuccess(positionId, adFuncId);

            // The previously held ad is destroyed before it is replaced, so only one ad object is
            // held at a time.
            if (nativeExpressADView!= null) {
                nativeExpressADView.destroy();
            }
            // Only the first ad in the list is kept; the rest are ignored.
            nativeExpressADView = list.get(0);
            // The media listener is attached only to video ads; every ad gets the event listener.
            if (nativeExpressADView.isVideoAd()) {
                nativeExpressADView.setMediaListener(nativeExpressMediaListener);
            }
            nativeExpressADView.setAdEventListener(nativeExpressADListener);
            // The result arrives in onRenderSuccess or onRenderFail; the view goes into the
            // container only on success.
            nativeExpressADView.render();
        }

        @Override
        public void onNoAD(AdError adError) {
            int errorCode = adError.getErrorCode();
            String msg = String.format("无广告填充 , 代码编号：%d 详情:%s", errorCode, adError.getErrorMsg());
            Log.i(TAG, "onNoAD: 当前无广告填充 " + msg);
            if ((errorCode!=5004)&&(errorCode!=5005)){
                adError.getErrorMsg().equals("102006");
            }
            //执行广告上报-无广告填充
            adReportInteraction.onAdErr(positionId,msg, adFuncId);

            // Clearing the container keeps an earlier ad from staying visible after a failed
            // reload.
            if (viewGroupContainer != null) {
                viewGroupContainer.removeAllViews();
            }
            if (mLoadAdListener != null) {
                mLoadAdListener.onFail(msg);
            }
        }
    };

    /**
     * 原生模板广告 信息流事件监听
     */
    private final AdEventListener nativeExpressADListener = new AdEventListener() {

        @Override
        public void onClick() {
            // Only the guarded first click is reported, but onAdClick is forwarded on every click.
            if (!clickDisRepeated.isClick()){
                //执行广告上报-广告点击成功
                adReportInteraction.onAdClick(positionId, adFuncId);
                Log.i(TAG, "onADClicked: 广告点击");
                //防抖设置执行成功
                clickDisRepeated.setClick(true);
            }
            if (mLoadAdListener != null) {
                mLoadAdListener.onAdClick();
            }
        }

        @Override
        public void onExposed() {
            //执行广告上报-广告展示成功
            adReportInteraction.onAdShow(positionId, adFuncId);
            Log.i(TAG, "onADExposure: 广告展示成功");
            // Both holders are keyed by the ad's view, not by this wrapper.
            GlobalExpressADHolder.getInstance().platformShow(nativeExpressADView.getAdView());
            NativeExpressADHolder.getInstance().platformShow(nativeExpressADView.getAdView());
            if (mLoadAdListener != null) {
                mLoadAdListener.onShow(AdPlatform.GDT.ordinal());
            }

        }

        @Override
        public void onRenderSuccess() {
            if (viewGroupContainer != null) {
                // Clearing first leaves the container holding only this ad's view.
                viewGroupContainer.removeAllViews();
                //展示广告
                viewGroupContainer.addView(nativeExpressADView.getAdView());
                Log.i(TAG, "onRenderSuccess: 广告渲染成功 ");
                if (mLoadAdListener != null) {
                    mLoadAdListener.onSuccess(false);
                }
            }else{
                Log.i(TAG, "onRenderSuccess:  viewGroupContainer==null");
                if (mLoadAdListener != null) {
                    // A render that finishes after destroy is passed on as a failure, because the
                    // container is gone.
                    mLoadAdListener.onFail("onRenderSuccess:  viewGroupContainer==null");
                }
            }

        }

        @Override
        public void onRenderFail() {
            //执行广告上报-广告渲染失败
            adReportInteraction.onAdErr(positionId,"原生广告渲染失败", adFuncId);
            Log.i(TAG, "onRenderFail: 原生广告渲染失败");
            if (mLoadAdListener != null) {
                mLoadAdListener.onFail("原生广告渲染失败");
            }
        }

        @Override
        public void onAdClosed() {
            //执行广告上报 -广告点关闭
            adReportInteraction.onAdClose(positionId, adFuncId);

            Log.i(TAG, "onADClosed: 广告关闭");
        }
    };


    /**
     * Only onVideoCache does anything, and it only logs.
     */
    private final MediaEventListener nativeExpressMediaListener = new MediaEventListener() {
        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onVideoError() {

        }

        @Override
        public void onVideoResume() {

        }

        @Override
        public void onVideoCache() {
            Log.i(TAG, "onVideoCached: 视频下载完成");
        }
    };

    public View getAdView(){
        return  nativeExpressADView.getAdView();
    }
}
