/*
 * Declares the remote operations the app can make. Each takes a request object and returns an
 * RxJava Observable of BaseResponse wrapping a typed payload. DataRepository implements it by
 * forwarding to an injected instance, and HttpDataSourceImpl implements it by forwarding to
 * HttpApiService. A new remote call therefore has to be added here and to both classes for them to
 * compile.
 */
package com.allarel.petsimulator.data;

import com.allarel.petsimulator.bean.NotifyHeartData;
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

public interface HttpDataSource {

    Observable<BaseResponse<BaseConfigResponse>> baseConfig(BaseRequest request);

    /**
     * adReportEvent and eventReportEvent share the EventRequest type and both return an Object
     * payload, so the response gives the caller no typed fields to read.
     */
    Observable<BaseResponse<Object>> adReportEvent(EventRequest request);

    /**
     * The one report call with a typed payload: its response carries NotifyHeartData.
     */
    Observable<BaseResponse<NotifyHeartData>> heartReportEvent(BaseRequest request);

    Observable<BaseResponse<Object>> eventReportEvent(EventRequest request);

    Observable<BaseResponse<WelfareResponse>> welfareIndex(BaseRequest request);

    Observable<BaseResponse<WelfareObtainResponse>> welfareObtain(WelfareRequest request);

    Observable<BaseResponse<WelfareBarteringResponse>> welfareBartering(BaseRequest request);

    Observable<BaseResponse<IndexDataResponse>> indexData(IndexDataRequest request);

    /**
     * Named searchSkinResult here, while HttpDataSourceImpl forwards it to a service method named
     * searchSkin.
     */
    Observable<BaseResponse<SearchSkinResponse>> searchSkinResult(SearchSkinRequest request);

    Observable<BaseResponse<SignInResponse>> signInInfo(BaseRequest request);

    Observable<BaseResponse<SignInResultResponse>> signIn(SignInRequest request);

    Observable<BaseResponse<MineIndexResponse>> mineIndexData(BaseRequest request);

    Observable<BaseResponse<TaskSubmitResponse>> taskSubmit(TaskSubmitRequest request);

    Observable<BaseResponse<ExchangeRecordResponse>> exchangeRecord(BaseRequest request);

    Observable<BaseResponse<GameAreaResponse>> gameAreaData(GameAreaRequest request);

    /**
     * exchangeSkin and exchangeSkin4Activity share ExchangeSkinRequest and ExchangeSkinResponse,
     * so only the method chosen decides which remote call is made.
     */
    Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin(ExchangeSkinRequest request);

    Observable<BaseResponse<IndexGoldRewardResponse>> indexGoldReward(IndexGoldRewardRequest request);

    Observable<BaseResponse<ActivityListResponse>> activityList(BaseRequest request);

    Observable<BaseResponse<ClockInSkinListResponse>> clockInSkinList(BaseRequest request);

    Observable<BaseResponse<CollectSkinListResponse>> collectSkinList(BaseRequest request);

    Observable<BaseResponse<ClockInResponse>> clockIn(ClockInRequest request);

    Observable<BaseResponse<CollectDetailResponse>> collectDetail(CollectDetailRequest request);

    Observable<BaseResponse<CollectRewardResponse>> collectReward(CollectRewardRequest request);

    Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin4Activity(ExchangeSkinRequest request);

    /**
     * Takes its own SkinEventRequest rather than EventRequest, yet like adReportEvent and
     * eventReportEvent it returns an Object payload.
     */
    Observable<BaseResponse<Object>> skinReport(SkinEventRequest request);
}
