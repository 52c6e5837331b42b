/*
 * Requests template feed ads from the ByteDance SDK for one position, keeps only the first
 * returned ad, renders it and puts the rendered view into the given container. Load, load success,
 * show, click and error events go to the AdReportInteraction chosen by reportId, and are mirrored
 * to the optional ILoadNativeExpressListener. The listener should be set before
 * loadNativeExpressAd so that onLoad reaches it. destroy releases the ad and drops the container,
 * so later render callbacks no longer attach views. The show and click flags are reset on each
 * successful load, so each loaded ad reports its show and first click once.
 */
package com.allarel.atmobad.ad.adplatform.bytedance.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 字节信息流模板广告
 *
 * */
public class ByteDanceNativeExpressAd {

  /**
   * Guards onAdShow so the show is reported once per loaded ad; it is cleared again in
   * onNativeExpressAdLoad.
   */
  private final AtomicBoolean reportShowSuccess;
  private String TAG = "prisavia-ad.ByteDanceNativeExpressAd";
  private String positionId;
  private ViewGroup viewGroupContainer;
  private TTNativeExpressAd ttNativeExpressAd;
  private View adView;
  private ILoadNativeExpressListener mLoadAdListener;
  private final TTAdNative ttAdNative;

  private AdFuncId adFuncId;
  private final AdReportInteraction adReportInteraction;

  public ByteDanceNativeExpressAd(ViewGroup viewGroupContainer,int reportId,
      AdFuncId adFuncId, AdPositionDyV5ReportRequest reportRequest) {
    reportShowSuccess = new AtomicBoolean(false);
    this.viewGroupContainer = viewGroupContainer;
    // Shared SDK loader taken from AdManager's ByteDance wrapper; every load on this instance goes
    // through it.
    ttAdNative = AdManager.getInstance().getByteDanceAd().getTtAdNative();
    adReportInteraction = AdReportManager.getInstance().getAdReportInteraction(reportId,
        AdType.FeedExpressAd);
    this.adFuncId = adFuncId;

    // The report request is attached once here, so every later report from this instance uses the
    // same request.
    adReportInteraction.setReportRequest(reportRequest);
  }

  public TTNativeExpressAd getTTNativeExpressAd() {
    return ttNativeExpressAd;
  }


  public void setILoadNativeExpressListener(ILoadNativeExpressListener listener) {
    this.mLoadAdListener = listener;
  }


  /**
   * positionId is kept in a field because adInteractionListener reads it later when events arrive;
   * count goes into the slot, but only the first returned ad is used.
   */
  public void loadNativeExpressAd(String positionId,int count,float width,float height){
    this.positionId = positionId;
    if (mLoadAdListener != null){
      mLoadAdListener.onLoad();
    }
    AdSlot adSlot = buildAdSlot(positionId,count,width,height);
    ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        String errorMsg = String.format("错误广告位:%s msg:%s",positionId,message);


        // A failed load empties the container, so an earlier ad's view is not left on screen.
        if (viewGroupContainer != null) {
          viewGroupContainer.removeAllViews();
        }
        adReportInteraction.onAdErr(positionId,errorMsg,adFuncId);

        if (mLoadAdListener != null){
          mLoadAdListener.onFail(errorMsg);
        }

        Log.i(TAG, "onError: " + errorMsg);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list counts as a failure, but unlike onError it leaves the container
        // untouched.
        if (ads == null || ads.size() == 0) {
          String errorMsg = String.format("错误广告位:%s msg:%s",positionId,"无广告返回");
          adReportInteraction.onAdErr(positionId,errorMsg,adFuncId);
          if (mLoadAdListener != null){
            mLoadAdListener.onFail(errorMsg);
          }
          return;
        }

        // The previous ad is destroyed before it is replaced, so repeated loads keep only one live
        // ad.
        if (ttNativeExpressAd != null) {
          ttNativeExpressAd.destroy();
        }

        ttNativeExpressAd = ads.get(0);

        // Both flags are cleared so that the new ad's first show and first click are reported
        // again.
        reportShowSuccess.set(false);
        clickDisRepeated.setClick(false);
        bindAdListener(ttNativeExpressAd);
        // Rendering finishes later in onRenderSuccess or onRenderFail; load success is reported as
        // soon as render is requested, before that result arrives.
        ttNativeExpressAd.render();
        adReportInteraction.onAdLoadSuccess(positionId,adFuncId);
      }
    });

    adReportInteraction.onAdLoad(positionId,adFuncId);
  }


  /**
   * Clearing viewGroupContainer makes onRenderSuccess skip attaching a view if a render completes
   * after destroy.
   */
  public void destroy() {
    adView = null;
    if (ttNativeExpressAd != null) {
      ttNativeExpressAd.destroy();
      ttNativeExpressAd = null;
    }

    if (viewGroupContainer != null) {
      viewGroupContainer.removeAllViews();
      viewGroupContainer = null;
    }
  }


  /**
   * 绑定广告事件监听
   **/
  private void bindAdListener(TTNativeExpressAd ad) {
    ad.setExpressInteractionListener(adInteractionListener);
    // 4: download-type interaction
    if (ad.getInteractionType() == 4) {
      // The download listener only logs the progress states and does not forward them to
      // mLoadAdListener.
      ad.setDownloadListener(new TTAppDownloadListener() {
        @Override
        public void onIdle() {
          Log.i(TAG,"点击开始下载");
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
          Log.i(TAG,"下载暂停，点击继续");

        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
          Log.i(TAG,"下载失败，点击重新下载");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
          Log.i(TAG,String.format("安装完成，点击图片打开:%s 应用名称：%s", fileName, appName));
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
          Log.i(TAG,String.format("点击安装，文件名:%s 应用名称：%s", fileName, appName));
        }
      });
    }
  }

  /**
   * 创建广告位
   *
   * @param codeId 广告位id
   * @param count 广告数量
   * @return AdSlot
   */
  private AdSlot buildAdSlot(String codeId,int count,float width,float height) {
    // The express view size comes from the caller, while the image size is fixed at 640x320.
    return new AdSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setAdCount(count)
        .setExpressViewAcceptedSize(width, height)
        .setImageAcceptedSize(640, 320)
        .build();
  }

  /** 广告事件监听 */
  private final TTNativeExpressAd.ExpressAdInteractionListener adInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
    @Override
    public void onAdClicked(View view, int type) {
      // The click is reported once per loaded ad, yet mLoadAdListener.onAdClick runs on every
      // click.
      if (!clickDisRepeated.isClick()){
        Log.i(TAG, String.format("信息流广告:%s", "广告被点击"));
        adReportInteraction.onAdClick(positionId,adFuncId);
        clickDisRepeated.setClick(true);
      }

      if (mLoadAdListener != null){
        mLoadAdListener.onAdClick();
      }
    }

    @Override
    public void onAdShow(View view, int type) {
      if (reportShowSuccess.get()) { return; }

      adReportInteraction.onAdShow(positionId,adFuncId);
      reportShowSuccess.set(true);
      Log.i(TAG, String.format("信息流广告:%s", "广告展示"));
      // Both holders receive the rendered view so they can match the show to the request that made
      // it.
      GlobalExpressADHolder.getInstance().platformShow(view);
      NativeExpressADHolder.getInstance().platformShow(view);
      if (mLoadAdListener != null){
        // The CSJ ordinal identifies the platform to the listener.
        mLoadAdListener.onShow(AdPlatform.CSJ.ordinal());
      }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
      String errorMsg = String.format("渲染错误 代号:%s 代码位：%s 详情:%s", code,positionId,msg);
      Log.i(TAG, errorMsg);
      adReportInteraction.onAdErr(positionId,errorMsg,adFuncId);

      if (mLoadAdListener != null){
        // The listener gets the raw SDK message, while the report gets the formatted errorMsg with
        // the code and position.
        mLoadAdListener.onFail(msg);
      }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
      // After destroy the view is not attached and adView stays null, but onSuccess(true) is still
      // delivered.
      if (viewGroupContainer != null) {
        viewGroupContainer.removeAllViews();
        adView = view;

        viewGroupContainer.addView(view);
      }

      Log.i(TAG,"渲染成功");

      if (mLoadAdListener != null){
        mLoadAdListener.onSuccess(true);
      }
    }
  };

  /**
   * Used by adInteractionListener above; its callbacks only run after construction, so the later
   * declaration is not a problem.
   */
  private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

  public View getAdView() {
    return adView;
  }
}
