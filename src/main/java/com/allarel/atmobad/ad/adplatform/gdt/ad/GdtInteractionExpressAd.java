/*
 * Wraps a GDT unified interstitial ad for one ad position. loadAd replaces any earlier ad with a
 * new UnifiedInterstitialAD bound to mADListener, applies video options, starts loading and
 * reports the request. Every later stage goes through mADListener: on receive the ad is either
 * shown at once (immediately is true) or left for showAD(Activity, ...), and exposure, click,
 * close and no-fill events are reported through mAdReportInteraction and passed on to mListener
 * and the optional render, load-fail and close listeners. The close listener is assigned only in
 * showAD(Activity, ...), so a no-fill or exposure before that call reaches it only if an earlier
 * show set it.
 */
package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.UUID;

public class GdtInteractionExpressAd extends BaseInteraction {
    private static final String TAG = GdtInteractionExpressAd.class.getSimpleName();

    /**
     * Guards onADClicked so that a click is reported only while isClick() is false; this class
     * never calls setClick(false), so the guard is never reset here, not even for a new load.
     */
    private final ClickDisRepeated clickDisRepeated = new ClickDisRepeated();

    private ILoadFailedInteractionListener iLoadFailedInteractionListener;
    private UnifiedInterstitialAD mAD;
    private String mPositionId;
    //用户关闭插屏广告的回调  （后续有初始化 ）
    private IInteractionAdCloseListener iInteractionAdCloseListener;
    //插屏广告渲染成功
    private IRenderSuccessInteractionListener iRenderSuccessInteractionListener;
    /**
     * Fixed at construction for the given adSource with the request attached; every report call
     * pairs it with mPositionId and adFuncId.
     */
    private final AdReportInteraction mAdReportInteraction;
    private IInteractionAdListener mListener;
    private final AdFuncId adFuncId ;
    //是否立即展示
    private boolean immediately ;

    public void setLoadInteractionListener(ILoadFailedInteractionListener iLoadFailedInteractionListener) {
        this.iLoadFailedInteractionListener = iLoadFailedInteractionListener;
    }

    public void setRenderSuccessInteractionListener(IRenderSuccessInteractionListener iRenderSuccessInteractionListener) {
        this.iRenderSuccessInteractionListener = iRenderSuccessInteractionListener;
    }

    /**
     * Gets the report object and attaches req before any load, so the first onAdLoad report
     * already carries the request.
     */
    public GdtInteractionExpressAd(int adSource, AdFuncId adFuncId, AdPositionDyV5ReportRequest req, boolean immediately){
        mAdReportInteraction = AdReportManager.getInstance().getAdReportInteraction(adSource, AdType.InteractionExpressAd);
        this.adFuncId = adFuncId;
        this.immediately = immediately;
        mAdReportInteraction.setReportRequest(req);
    }

    public GdtInteractionExpressAd(int adSource, AdFuncId adFuncId, AdPositionDyV5ReportRequest req){
        // The three-argument form always shows the ad as soon as it is received.
        this(adSource,adFuncId,req,true);
    }


    /**
     * 加载广告
     * @param activity 上下文
     * @param positionId 广告位ID
     * @param listener 回调接口
     */
    public void loadAd(Activity activity, String positionId, IInteractionAdListener listener) {
        // The listener and position id are stored before loading so that the SDK callbacks can
        // report and notify with them.
        mListener = listener;
        mPositionId = positionId;
        // initAD must come first because setVideoOption and loadAD both dereference mAD.
        initAD(activity, positionId);
        setVideoOption(activity.getApplicationContext());
        //加载广告
        mAD.loadAD();
        //上报广告位请求
        mAdReportInteraction.onAdLoad(positionId, adFuncId);
    }


    /**
     * 释放广告资源
     */
    public void release(){
        // Only destroys the SDK object; mAD and the listeners stay assigned.
        if (mAD != null) {
            mAD.destroy();
        }
    }


    /**
     * 初始化广告
     *
     * @param activity
     * @param positionId
     */
    private void initAD(Activity activity, String positionId) {
        //释放原有的插屏广告
        if (mAD != null) {
            // Closing and destroying the previous ad keeps a second loadAd from leaving an older
            // interstitial alive. The new ad reuses mADListener, so its callbacks reach the same
            // handlers.
            mAD.close();
            mAD.destroy();
            mAD = null;
        }
        //创造新的插屏广告
        mAD = new UnifiedInterstitialAD(activity, positionId, mADListener);
    }

    /**
     * 设置某些属性
     *
     * @param applicationContext
     */
    private void setVideoOption(Context applicationContext) {
        // No options are set on the builder, so the auto-play policy read below is the builder's
        // default.
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        mAD.setVideoOption(videoOption);
        // The play policy is derived from the option's auto-play policy and the current network
        // state, as getVideoPlayPolicy maps it.
        mAD.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), applicationContext));
    }

    //将自动播放策略转换为视频播放策略，WIFI策略下按当前是否连接WIFI决定
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        // Mapping: 1 gives 1 and 2 gives 2; 0 gives 1 when Wi-Fi is connected and 2 otherwise (for
        // example 2 on mobile data); any other value gives 0.
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            // getNetworkInfo(TYPE_WIFI) can return null; null counts as not connected.
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                return 1;
            } else {
                return 2;
            }
        } else if (autoPlayPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    //广点通插屏视频回传
    private final UnifiedInterstitialADListener mADListener = new UnifiedInterstitialADListener() {

        @Override
        public void onADReceive() {
            // Steps run in order: the immediate show (which fires mListener.onAdShow), then the
            // render callback, then the load-success report.
            Log.i(TAG, "onADReceive-广告加载成功");

            //准备好直接展示广告
            if (immediately){
                showAD();
            }


            //执行渲染成功的回调
            if (iRenderSuccessInteractionListener!=null){
                iRenderSuccessInteractionListener.onRenderSuccess();
            }

            //上报广告加载成功
            mAdReportInteraction.onAdLoadSuccess(mPositionId, adFuncId);
            if (mAD != null) {
                Log.d(TAG, "eCPMLevel = " + mAD.getECPMLevel());
            }

        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached");
        }

        @Override
        public void onNoAD(AdError error) {
            int errorCode = error.getErrorCode();
            String errorMsg = error.getErrorMsg();
            // The formatted text, which includes the code, is what gets reported. mListener
            // receives the raw code and message separately.
            String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                    error.getErrorMsg());
            Log.i(TAG, msg);
            //上报无广告填充
            mAdReportInteraction.onAdErr(mPositionId,msg,adFuncId);

            if (mListener != null) {
                mListener.onError(errorCode, errorMsg);
            }
            if ((errorCode!=5004)&&(errorCode!=5005)){
                error.getErrorMsg().equals("102006");
            }

            //广告加载失败的回调
            if (iLoadFailedInteractionListener!=null){
                // This listener gets only the SDK message, without the code.
                iLoadFailedInteractionListener.onFail( error.getErrorMsg());
            }

            //广告已经执行关闭 触发广告关闭的回调
            if (iInteractionAdCloseListener!=null){
                // No-fill is reported to the close listener as an error, so a caller waiting for a
                // close is not left waiting.
                iInteractionAdCloseListener.onAdError();
            }

        }

        @Override
        public void onADOpened() {
            Log.i(TAG, "onADOpened");
        }

        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure");
            //广告展示成功
            mAdReportInteraction.onAdShow(mPositionId, adFuncId);
            GlobalInteractionAdHolder.getInstance().platformShow(GdtInteractionExpressAd.this);
            NativeInteractionAdHolder.getInstance().platformShow(GdtInteractionExpressAd.this);

            //找到自己的广告UUID
            UUID uuid = GlobalInteractionAdHolder.getInstance().getUUIDByView(GdtInteractionExpressAd.this);
            if (uuid != null) {
                SceneIdAd.getInstance().platformShow(uuid);
            }

            //内部执行广告展示的回调
            if (iInteractionAdCloseListener != null) {
                iInteractionAdCloseListener.onAdShow();
            }
        }

        @Override
        public void onADClicked() {
            if (!clickDisRepeated.isClick()) {
                // getExt() may be null; then an empty string is logged instead of the click URL.
                Log.i(TAG, "onADClicked : " + (mAD.getExt() != null ? mAD.getExt().get("clickUrl") : ""));
                //执行广告上报  广告点击成功
                mAdReportInteraction.onAdClick(mPositionId, adFuncId);
                //防抖设置执行成功
                clickDisRepeated.setClick(true);
            }
        }

        @Override
        public void onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            Log.i(TAG, "onADClosed");
            //执行广告关闭上报
            mAdReportInteraction.onAdClose(mPositionId, adFuncId);

            if (mListener != null) {
                mListener.onAdClose();
            }
            //外部广告关闭的回调
            if (iInteractionAdCloseListener != null) {
                iInteractionAdCloseListener.onAdClose();
            }
        }


    };



    /**
     * 广点通展示广告（带了插屏广告关闭回调，立即）
     */
    public void showAD(Activity activity, IInteractionAdCloseListener iInteractionAdCloseListener) {
        // Showing requires a prior loadAd, because mAD is created only in initAD.
        if (mAD == null) {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
            return;
        }
        mAD.show(activity);//展示广告
        //设置插屏广告关闭回调
        this.iInteractionAdCloseListener = iInteractionAdCloseListener;
        if (mListener != null) {
            // onAdShow fires once show is requested, independent of the SDK's later onADExposure.
            mListener.onAdShow();
        }
    }


    /**
     * 广点通 立即展示广告
     */
    private void showAD() {
        // Used only by onADReceive when immediately is true. It calls show() without an activity
        // and sets no close listener.
        if (mAD == null) {
            Log.e(TAG, "请加载广告后再进行展示 ！ ");
            return;
        }
        mAD.show();//展示广告
        if (mListener != null) {
            mListener.onAdShow();
        }
    }


    @Override
    protected int getType() {
        // The platform code is the enum position of GDT, so it depends on the declaration order of
        // AdPlatform.
        return AdPlatform.GDT.ordinal();
    }
}
