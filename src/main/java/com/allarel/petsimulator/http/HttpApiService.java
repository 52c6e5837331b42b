/*
 * Declares each server endpoint the app calls, pairing a request body type with the data type
 * inside the BaseResponse envelope. Retrofit creates the implementation from these annotations,
 * and a Retrofit built by RetrofitClient matches the io.reactivex Observable here with its
 * RxJava2CallAdapterFactory. Each subscription sends a new request, and nothing is sent before
 * one. BaseHttpObserver then turns code 0 into onSuccess and any other code into onError.
 */
package com.allarel.petsimulator.http;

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
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's Retrofit service: every call posts its request as JSON to /app/<method name>.
 */
public interface HttpApiService {
    /**
     * The leading slash makes each path resolve from the host's root, dropping any path the base
     * URL carries; this call takes the plain BaseRequest type.
     */
    @POST("/app/baseConfig")
    Observable<BaseResponse<BaseConfigResponse>> baseConfig(@Body BaseRequest request);

    /**
     * The data is typed Object, so no response class binds it and Gson fills it with whatever JSON
     * comes back.
     */
    @POST("/app/adReportEvent")
    Observable<BaseResponse<Object>> adReportEvent(@Body EventRequest request);

    /**
     * The heartbeat's reply carries NotifyHeartData rather than an empty body.
     */
    @POST("/app/heartReportEvent")
    Observable<BaseResponse<NotifyHeartData>> heartReportEvent(@Body BaseRequest request);

    /**
     * EventReportManager posts its EventRequest through a DataRepository method of this name and
     * ignores the reply.
     */
    @POST("/app/eventReportEvent")
    Observable<BaseResponse<Object>> eventReportEvent(@Body EventRequest request);

    @POST("/app/welfareIndex")
    Observable<BaseResponse<WelfareResponse>> welfareIndex(@Body BaseRequest request);

    /**
     * welfareObtain carries a WelfareRequest, while welfareIndex and welfareBartering take only
     * the plain BaseRequest.
     */
    @POST("/app/welfareObtain")
    Observable<BaseResponse<WelfareObtainResponse>> welfareObtain(@Body WelfareRequest request);

    @POST("/app/welfareBartering")
    Observable<BaseResponse<WelfareBarteringResponse>> welfareBartering(@Body BaseRequest request);

    /**
     * Pages one store tab: send lastId 0 first, then the id of the last skin shown to get the next
     * page.
     */
    @POST("/app/indexData")
    Observable<BaseResponse<IndexDataResponse>> indexData(@Body IndexDataRequest request);

    /**
     * Each returned skin carries its own tabIndex, and its image is cdnPrefix joined with
     * skinPath.
     */
    @POST("/app/searchSkin")
    Observable<BaseResponse<SearchSkinResponse>> searchSkin(@Body SearchSkinRequest request);

    /**
     * signInInfo reads the sign-in state; signIn performs it and returns a separate result type.
     */
    @POST("/app/signInInfo")
    Observable<BaseResponse<SignInResponse>> signInInfo(@Body BaseRequest request);

    @POST("/app/signIn")
    Observable<BaseResponse<SignInResultResponse>> signIn(@Body SignInRequest request);

    @POST("/app/mineIndexData")
    Observable<BaseResponse<MineIndexResponse>> mineIndexData(@Body BaseRequest request);

    /**
     * The reply holds the user's balances after the task reward is claimed.
     */
    @POST("/app/taskSubmit")
    Observable<BaseResponse<TaskSubmitResponse>> taskSubmit(@Body TaskSubmitRequest request);

    /**
     * A record's status 1 is under review, 2 failed review, and any other value counts as
     * exchanged.
     */
    @POST("/app/exchangeRecord")
    Observable<BaseResponse<ExchangeRecordResponse>> exchangeRecord(@Body BaseRequest request);

    @POST("/app/gameAreaData")
    Observable<BaseResponse<GameAreaResponse>> gameAreaData(@Body GameAreaRequest request);

    /**
     * Shares its request and response types with exchangeSkin4Activity; only the path differs
     * between the two.
     */
    @POST("/app/exchangeSkin")
    Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin(@Body ExchangeSkinRequest request);

    @POST("/app/indexGoldReward")
    Observable<BaseResponse<IndexGoldRewardResponse>> indexGoldReward(@Body IndexGoldRewardRequest request);

    /**
     * A cover URL is cdnUrl joined with an activity's pic.
     */
    @POST("/app/activityList")
    Observable<BaseResponse<ActivityListResponse>> activityList(@Body BaseRequest request);

    @POST("/app/clockInSkinList")
    Observable<BaseResponse<ClockInSkinListResponse>> clockInSkinList(@Body BaseRequest request);

    @POST("/app/collectSkinList")
    Observable<BaseResponse<CollectSkinListResponse>> collectSkinList(@Body BaseRequest request);

    @POST("/app/clockIn")
    Observable<BaseResponse<ClockInResponse>> clockIn(@Body ClockInRequest request);

    @POST("/app/collectDetail")
    Observable<BaseResponse<CollectDetailResponse>> collectDetail(@Body CollectDetailRequest request);

    /**
     * action picks roulette (1), blind box (2) or clock-in (3); day matters only for clock-in and
     * is 0 otherwise.
     */
    @POST("/app/collectReward")
    Observable<BaseResponse<CollectRewardResponse>> collectReward(@Body CollectRewardRequest request);

    @POST("/app/exchangeSkin4Activity")
    Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin4Activity(@Body ExchangeSkinRequest request);

    /**
     * Skin events carry skinId and funcId in params; EventReportManager.SkinReport sends them
     * through DataRepository.skinReport and drops the reply.
     */
    @POST("/app/skinReport")
    Observable<BaseResponse<Object>> skinReport(@Body SkinEventRequest request);
}
