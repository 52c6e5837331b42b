/*
 * Keeps one shared instance that starts several ad SDKs and then fetches from the server which ad
 * function ids are blocked. initAdSdk must run first: it stores the context and Retrofit that the
 * getters, get() and initBlockFunc rely on, and ends by sending the block request. The server's
 * reply and setQueryBlockFuncId both write to queryBlockFuncCache, which queryBlockFuncId reads.
 * The reply also sets the preload flag returned by isPreLoad.
 */
package com.allarel.atmobad.ad;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.prisavia.library.base.netbase.BaseIoObserver;
import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.prisavia.library.base.utils.GlobalParams;
import com.baidu.mobads.MobadsPermissionSettings;
import com.allarel.atmobad.ad.adplatform.bytedance.ByteDanceAd;
import com.allarel.atmobad.ad.adplatform.gdt.GdtAd;
import com.allarel.atmobad.ad.api.AdFuncIdRequestInterface;
import com.allarel.atmobad.ad.api.request.AdPositionDyRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyResponse;
import com.allarel.atmobad.ad.breaker.AdFuncBreaker;
import com.allarel.atmobad.ad.report.AdReportManager;
import com.allarel.atmobad.ad.report.TalkDataManager;
import com.donews.b.start.DoNewsAdManagerHolder;
import com.kaijia.adsdk.center.AdCenter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

public class AdManager {
    private String TAG = "prisavia-ad.AdManager";
    private static AdManager _instance = null;
    private List<Integer> blockFuncIds;
    private boolean adBlock;
    private String channelName;
    private ByteDanceAd byteDanceAd;
    private Retrofit retrofit;
    private Retrofit shortRetrofit;
    private Context applicationContext;
    private boolean preLoad = true;


    /**
     * The previous list is emptied before it is replaced, so any caller still holding that old
     * list sees it become empty.
     */
    public synchronized void setBlockFuncIds(List<Integer> blockFuncIds) {
        if (this.blockFuncIds != null) {
            this.blockFuncIds.clear();
        }
        this.blockFuncIds = blockFuncIds;
    }

    public synchronized boolean isAdBlock() {
        return adBlock;
    }

    public synchronized void setAdBlock(boolean adBlock) {
        this.adBlock = adBlock;
    }

    private AdManager() {

    }

    /**
     * The instance is created lazily, and the null check is repeated under the class lock so two
     * threads racing on the first call still create only one instance.
     */
    public static AdManager getInstance() {
        if (_instance == null) {
            synchronized (AdManager.class) {
                if (_instance == null) {
                    _instance = new AdManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Order matters here: channelName is read first because the GDT, TalkingData and TopOn setup
     * below use it, and retrofit is stored before AdReportManager.init and initBlockFunc use it. A
     * null retrofit makes initBlockFunc throw a NullPointerException.
     */
    public void initAdSdk(Context applicationContext, Retrofit retrofit) {
        channelName = GlobalParams.getInstance().channelName;
        Log.i(TAG, "initAdSdk: this instance -> " + this.hashCode() + " 当前渠道:" + channelName);

        this.retrofit = retrofit;
        this.applicationContext = applicationContext;

        // This is true only when appId equals 1000, and it chooses both the app id string passed
        // to AdCenter and the log line written after onCreate.
        boolean isProduction = (GlobalParams.getInstance().appId == 1000);


        /*
         * 字节初始化
         */
        byteDanceAd = new ByteDanceAd();
        byteDanceAd.initSdk(this.applicationContext, "");


        /*
         * 腾讯初始化
         */
        GdtAd gdtAd = new GdtAd();

        gdtAd.initSdk(this.applicationContext, "", channelName);


        AdCenter adCenter = AdCenter.getInstance(applicationContext);
        adCenter.setOaid(true, "");
        // 按 appId 选择代码位
        adCenter.setAppID(applicationContext, isProduction ? "APP_ID_PLACEHOLDER_1" : "APP_ID_PLACEHOLDER_2");
        adCenter.onCreate();

        Log.e("prisavia.adCenter", isProduction ? "正式代码位（马甲）" : "正式代码位（商店）");
        /*
         * DoNews SDK初始化
         */

        DoNewsAdManagerHolder.init(this.applicationContext, false);
        Log.i(TAG, "initAdSdk: init ad end");
        Log.i(TAG, "initAdSdk: 结束>>>>>>>>>");

        TalkDataManager.getInstance().init(applicationContext, channelName);
        Log.i(TAG, "initAdSdk: init talking data edn");


        // The report manager gets the same Retrofit instance that initBlockFunc uses.
        AdReportManager.getInstance().init(this.retrofit);


        /*
         * 设置百度广告SDK所需的权限状态
         */
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);

        /*
         * TopOn初始化
         */
        ATSDK.init(applicationContext, "TOPON_APP_ID_PLACEHOLDER", "TOPON_APP_KEY_PLACEHOLDER");
        ATSDK.setNetworkLogDebug(false);
        ATSDK.setChannel(GlobalParams.getInstance().channelName);
        // The returned instance is thrown away, so the call matters only for what getInstance does
        // when it first runs.
        AdFuncBreaker.getInstance();
        // This runs last so that retrofit has already been set; the request finishes
        // asynchronously after initAdSdk returns.
        initBlockFunc();
    }

    /**
     * Returns AdCenter's OAID for the stored context, so it relies on initAdSdk having set
     * applicationContext.
     */
    public String get() {
        return AdCenter.getInstance(applicationContext).getOaid();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getShortRetrofit() {
        return shortRetrofit;
    }

    public ByteDanceAd getByteDanceAd() {
        return byteDanceAd;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Maps an ad function id to whether it is blocked. The map is concurrent, and every access is
     * also locked on it so that setQueryBlockFuncId changes adBlock and an entry as one step.
     */
    private final Map<Integer, Boolean> queryBlockFuncCache = new ConcurrentHashMap<>();

    /**
     * The global adBlock flag and the entry for this one id are updated together under the cache
     * lock, and the given value replaces any earlier entry for that id.
     */
    public void setQueryBlockFuncId(int adFuncId, boolean adBlock, boolean value) {
        synchronized (queryBlockFuncCache) {
            this.setAdBlock(adBlock);
            queryBlockFuncCache.put(adFuncId, value);
        }
    }

    /**
     * An id with no entry counts as not blocked, so before the server replies every id returns
     * false unless setQueryBlockFuncId was called.
     */
    public boolean queryBlockFuncId(int adFuncId) {
        synchronized (queryBlockFuncCache) {
            Boolean v = queryBlockFuncCache.get(adFuncId);
            return v == null ? false : v;
        }
    }

    private void initBlockFunc() {
        retrofit.create(AdFuncIdRequestInterface.class).queryBlockFuncIdV2(new AdPositionDyRequest())
                .compose(RxTransformerHelper.observableIO2Main())
                .subscribe(new BaseIoObserver<AdPositionDyResponse>() {
                    @Override
                    protected void onSuccess(AdPositionDyResponse adPositionDyResponse) {
                        // A null bks array leaves the cache as it was; entries are only ever added
                        // as true here and are never removed.
                        String[] bks = adPositionDyResponse.getBks();
                        if (bks != null) {
                            Log.e(TAG, "onSuccess: block adFuncIds: " + Arrays.toString(bks));
                            for (String bk : bks) {
                                synchronized (queryBlockFuncCache) {
                                    // Each string is parsed as an int key; for example "12" stores
                                    // 12 → true. A non-numeric entry makes Integer.valueOf throw a
                                    // NumberFormatException.
                                    queryBlockFuncCache.put(Integer.valueOf(bk), true);
                                }

                            }
                        }
                        // preLoad starts as true and stays true if the request fails, because
                        // onFailure does nothing.
                        preLoad = adPositionDyResponse.isPreLoad();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }

    public void setShortRetrofit(Retrofit shortRetrofit) {
        this.shortRetrofit = shortRetrofit;
    }

    public boolean isPreLoad() {
        return preLoad;
    }

    /**
     * The field is static, so setAdrunscene on the instance changes one value that every caller
     * shares.
     */
    public static int ADRUNSCENE;

    public void setAdrunscene(int adrunscene) {
        ADRUNSCENE = adrunscene;
    }
}
