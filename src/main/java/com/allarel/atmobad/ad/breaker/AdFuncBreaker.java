/*
 * Decides for each ad function id whether an ad may show, using percentages fetched once from the
 * server when the singleton is first created. If no Retrofit is available, or until a non-empty
 * config arrives, show lets every ad through. After that, an id without a positive percentage is
 * blocked, and any other id passes at random with that percentage.
 */
package com.allarel.atmobad.ad.breaker;

import android.util.Log;

import com.prisavia.library.base.netbase.BaseIoObserver;
import com.prisavia.library.base.netbase.RxTransformerHelper;
import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.api.AdFuncIdRequestInterface;
import com.allarel.atmobad.ad.api.request.AdBreakerRequest;
import com.allarel.atmobad.ad.api.request.AdBreakerResponse;
import com.allarel.atmobad.ad.api.vo.AdBreakerVo;

import java.util.List;
import java.util.Random;

import retrofit2.Retrofit;

/**
 * 广告功能的跳过器
 */
public class AdFuncBreaker {

    private static volatile AdFuncBreaker adFuncBreaker;
    private final Random random = new Random();
    private AdBreakerBean adBreakerBean;
    private String TAG = "prisavia-ad.AdFuncBreaker";


    public static AdFuncBreaker getInstance() {
        if (adFuncBreaker == null) {
            synchronized (AdFuncBreaker.class) {
                if (adFuncBreaker == null) {
                    adFuncBreaker = new AdFuncBreaker();
                    adFuncBreaker.init();
                }
            }
        }
        return adFuncBreaker;
    }

    private void init() {
        Retrofit retrofit = AdManager.getInstance().getRetrofit();
        if (retrofit != null) {
            retrofit.create(AdFuncIdRequestInterface.class).adFuncBreaker(new AdBreakerRequest())
                    .compose(RxTransformerHelper.observableIOOnly())
                    .subscribe(new BaseIoObserver<AdBreakerResponse>() {
                        @Override
                        protected void onSuccess(AdBreakerResponse adBreakerResponse) {
                            List<AdBreakerVo> configList = adBreakerResponse.getConfigList();
                            // A null or empty list leaves adBreakerBean null, so show keeps
                            // returning true.
                            if (configList == null || configList.size() == 0) return;
                            // The map is filled completely before the single assignment below
                            // publishes it; when a funcId appears twice in the config, the last
                            // entry wins.
                            AdBreakerBean breakerBean = new AdBreakerBean();
                            for (AdBreakerVo vo : configList) {
                                breakerBean.set(vo.getFuncId(), vo.getPercent());
                            }
                            configList.clear();
                            adBreakerBean = breakerBean;
                            Log.e(TAG, "onSuccess: 加载基础配置结束  >>>>>>>>");
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            Log.e(TAG, "onFailure: " + message);
                        }
                    });
        }
    }

    public boolean show(int adFuncId) {
        if (adBreakerBean != null) {
            int rate = adBreakerBean.get(adFuncId);
            // An id missing from the config also reads as 0, so it is blocked the same way as an
            // explicit 0.
            if (rate == 0) return false;
            // For example, a rate of 30 passes when the draw is 1 to 30, which is 30 of 100
            // equally likely values; a rate of 100 or more always passes.
            return rnd(1, 100) <= rate;
        }
        return true;
    }

    /**
     * 生成随机数
     *
     * @param min 最小值
     * @param max 最大值
     * @return .
     */
    private int rnd(int min, int max) {
        int minValue = min;
        int maxValue = max;
        // nextInt(max - min + 1) yields 0 to max - min, and adding min shifts that to min to max
        // inclusive, so for 1 and 100 the result is 1 to 100; max below min makes nextInt throw
        // IllegalArgumentException.
        return minValue + random.nextInt(maxValue - minValue + 1);
    }
}
