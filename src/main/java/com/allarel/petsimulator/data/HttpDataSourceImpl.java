/*
 * Implements HttpDataSource by passing each request straight to an HttpApiService and returning
 * the Observable it gives back. No mapping, retry or threading is added. One instance is kept in a
 * static field: getInstance builds it from the first service passed, and destroyInstance drops it
 * so the next call can take a new service. The methods differ only in which service method they
 * call, and the names match in all but one case.
 */
package com.allarel.petsimulator.data;

import com.allarel.petsimulator.bean.NotifyHeartData;
import com.allarel.petsimulator.http.HttpApiService;
import com.allarel.petsimulator.request.BaseRequest;
import com.allarel.petsimulator.request.ClockInRequest;
import com.allarel.petsimulator.request.CollectDetailRequest;
import com.allarel.petsimulator.request.CollectRewardRequest;
import com.allarel.petsimulator.request.EventRequest;
import com.allarel.petsimulator.request.ExchangeSkinRequest;
import com.allarel.petsimulator.request.GameAreaRequest;
import com.allarel.petsimulator.request.IndexDataRequest;
import com.allarel.petsimulator.request.IndexGoldRewardRequest;
import com.allarel.petsimulator.request.SearchSkinRequest;
import com.allarel.petsimulator.request.SignInRequest;
import com.allarel.petsimulator.request.SkinEventRequest;
import com.allarel.petsimulator.request.TaskSubmitRequest;
import com.allarel.petsimulator.request.WelfareRequest;
import com.allarel.petsimulator.response.ActivityListResponse;
import com.allarel.petsimulator.response.BaseConfigResponse;
import com.allarel.petsimulator.response.ClockInResponse;
import com.allarel.petsimulator.response.ClockInSkinListResponse;
import com.allarel.petsimulator.response.CollectDetailResponse;
import com.allarel.petsimulator.response.CollectRewardResponse;
import com.allarel.petsimulator.response.CollectSkinListResponse;
import com.allarel.petsimulator.response.ExchangeRecordResponse;
import com.allarel.petsimulator.response.ExchangeSkinResponse;
import com.allarel.petsimulator.response.GameAreaResponse;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.response.IndexGoldRewardResponse;
import com.allarel.petsimulator.response.MineIndexResponse;
import com.allarel.petsimulator.response.SearchSkinResponse;
import com.allarel.petsimulator.response.SignInResponse;
import com.allarel.petsimulator.response.SignInResultResponse;
import com.allarel.petsimulator.response.TaskSubmitResponse;
import com.allarel.petsimulator.response.WelfareBarteringResponse;
import com.allarel.petsimulator.response.WelfareObtainResponse;
import com.allarel.petsimulator.response.WelfareResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Not final, but assigned only in the private constructor, so it stays the service given to
     * the call that created the instance.
     */
    private HttpApiService apiService;

    /**
     * Declared volatile so threads reading it after the double-checked lock see a fully
     * constructed object.
     */
    private volatile static HttpDataSourceImpl INSTANCE = null;

    /**
     * Checks for null before and after taking the class lock. The first check skips locking once
     * the instance is built; the second stops two racing callers from each creating one. A later
     * call with a different HttpApiService still returns the instance holding the first service.
     */
    public static HttpDataSourceImpl getInstance(HttpApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the cached instance without locking; callers already holding the old one keep its
     * service.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so getInstance is the only way to build this class.
     */
    private HttpDataSourceImpl(HttpApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Each override returns the service's Observable as is, so subscription, scheduling and
     * checking the BaseResponse status all fall to whoever subscribes.
     */
    @Override
    public Observable<BaseResponse<BaseConfigResponse>> baseConfig(BaseRequest request) {
        return apiService.baseConfig(request);
    }

    @Override
    public Observable<BaseResponse<Object>> adReportEvent(EventRequest request) {
        return apiService.adReportEvent(request);
    }

    @Override
    public Observable<BaseResponse<NotifyHeartData>> heartReportEvent(BaseRequest request) {
        return apiService.heartReportEvent(request);
    }

    @Override
    public Observable<BaseResponse<Object>> eventReportEvent(EventRequest request) {
        return apiService.eventReportEvent(request);
    }

    @Override
    public Observable<BaseResponse<WelfareResponse>> welfareIndex(BaseRequest request) {
        return apiService.welfareIndex(request);
    }

    @Override
    public Observable<BaseResponse<WelfareObtainResponse>> welfareObtain(WelfareRequest request) {
        return apiService.welfareObtain(request);
    }

    @Override
    public Observable<BaseResponse<WelfareBarteringResponse>> welfareBartering(BaseRequest request) {
        return apiService.welfareBartering(request);
    }

    @Override
    public Observable<BaseResponse<IndexDataResponse>> indexData(IndexDataRequest request) {
        return apiService.indexData(request);
    }

    /**
     * The one method whose service call has a different name: searchSkinResult forwards to
     * apiService.searchSkin.
     */
    @Override
    public Observable<BaseResponse<SearchSkinResponse>> searchSkinResult(SearchSkinRequest request) {
        return apiService.searchSkin(request);
    }

    @Override
    public Observable<BaseResponse<SignInResponse>> signInInfo(BaseRequest request) {
        return apiService.signInInfo(request);
    }

    @Override
    public Observable<BaseResponse<SignInResultResponse>> signIn(SignInRequest request) {
        return apiService.signIn(request);
    }

    @Override
    public Observable<BaseResponse<MineIndexResponse>> mineIndexData(BaseRequest request) {
        return apiService.mineIndexData(request);
    }

    @Override
    public Observable<BaseResponse<TaskSubmitResponse>> taskSubmit(TaskSubmitRequest request) {
        return apiService.taskSubmit(request);
    }

    @Override
    public Observable<BaseResponse<ExchangeRecordResponse>> exchangeRecord(BaseRequest request) {
        return apiService.exchangeRecord(request);
    }

    @Override
    public Observable<BaseResponse<GameAreaResponse>> gameAreaData(GameAreaRequest request) {
        return apiService.gameAreaData(request);
    }

    @Override
    public Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin(ExchangeSkinRequest request) {
        return apiService.exchangeSkin(request);
    }

    @Override
    public Observable<BaseResponse<IndexGoldRewardResponse>> indexGoldReward(IndexGoldRewardRequest request) {
        return apiService.indexGoldReward(request);
    }

    @Override
    public Observable<BaseResponse<ActivityListResponse>> activityList(BaseRequest request) {
        return apiService.activityList(request);
    }

    @Override
    public Observable<BaseResponse<ClockInSkinListResponse>> clockInSkinList(BaseRequest request) {
        return apiService.clockInSkinList(request);
    }

    @Override
    public Observable<BaseResponse<CollectSkinListResponse>> collectSkinList(BaseRequest request) {
        return apiService.collectSkinList(request);
    }

    @Override
    public Observable<BaseResponse<ClockInResponse>> clockIn(ClockInRequest request) {
        return apiService.clockIn(request);
    }

    @Override
    public Observable<BaseResponse<CollectDetailResponse>> collectDetail(CollectDetailRequest request) {
        return apiService.collectDetail(request);
    }

    @Override
    public Observable<BaseResponse<CollectRewardResponse>> collectReward(CollectRewardRequest request) {
        return apiService.collectReward(request);
    }

    /**
     * Same request and response types as exchangeSkin, but forwarded to the separate
     * exchangeSkin4Activity service method.
     */
    @Override
    public Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin4Activity(ExchangeSkinRequest request) {
        return apiService.exchangeSkin4Activity(request);
    }

    @Override
    public Observable<BaseResponse<Object>> skinReport(SkinEventRequest request) {
        return apiService.skinReport(request);
    }
}
