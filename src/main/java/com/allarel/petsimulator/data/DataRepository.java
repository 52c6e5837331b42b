/*
 * Gives the rest of the app one object for both remote calls and local storage. It implements
 * HttpDataSource and LocalDataSource and forwards each call unchanged to one of two injected
 * sources. The six config and record methods go to the local source, and every other method goes
 * to the HTTP source. No method mixes the two sources or caches a result. A single shared instance
 * lives in a static field from the first getInstance call until destroyInstance clears it.
 * Returned Observable and Flowable streams pass straight through, so subscribing and choosing
 * threads is left to the caller.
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
import com.allarel.petsimulator.room.config.ConfigData;
import com.allarel.petsimulator.room.record.RecordData;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Extends BaseModel from the mvvmhabit base package and implements both source interfaces, so
 * callers need only this object for any remote or local operation.
 */
public class DataRepository extends BaseModel implements HttpDataSource, LocalDataSource {

    /**
     * Declared volatile so that, once the double-checked lock in getInstance publishes the
     * repository, other threads see its fully written fields rather than a reference seen before
     * the constructor finished.
     */
    private volatile static DataRepository INSTANCE = null;
    /**
     * Both sources are final and set only in the constructor, so one repository instance always
     * talks to the same pair for its whole life.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so getInstance is the only way to obtain a repository.
     */
    private DataRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from each building one. The arguments
     * matter only on the call that creates the instance: a later call passing a different
     * HttpDataSource still gets the repository holding the first one.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the cached reference without locking, so the next getInstance builds a fresh
     * repository from whatever sources it is given. Objects already holding the old repository
     * keep using it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Returns the local source's Flowable as is; no scheduler is applied here.
     */
    @Override
    public Flowable<List<ConfigData>> getConfig() {
        return mLocalDataSource.getConfig();
    }

    /**
     * Unlike the stream-returning methods, this returns the local source's long directly, so it
     * runs on the calling thread.
     */
    @Override
    public long insertConfig(ConfigData config) {
        return mLocalDataSource.insertConfig(config);
    }

    /**
     * Deletes also run synchronously and return nothing, so a caller cannot learn here whether any
     * row matched the key.
     */
    @Override
    public void deleteConfigByKey(String key) {
        mLocalDataSource.deleteConfigByKey(key);
    }

    @Override
    public Flowable<List<RecordData>> getRecord() {
        return mLocalDataSource.getRecord();
    }

    @Override
    public long insertRecord(RecordData record) {
        return mLocalDataSource.insertRecord(record);
    }

    @Override
    public void deleteAllRecord() {
        mLocalDataSource.deleteAllRecord();
    }

    /**
     * From here on each method forwards its request to the HTTP source and returns that Observable
     * untouched. Errors and the BaseResponse status are left for the subscriber to check.
     */
    @Override
    public Observable<BaseResponse<BaseConfigResponse>> baseConfig(BaseRequest customRequest) {
        return mHttpDataSource.baseConfig(customRequest);
    }

    @Override
    public Observable<BaseResponse<Object>> adReportEvent(EventRequest eventRequest) {
        return mHttpDataSource.adReportEvent(eventRequest);
    }

    /**
     * Unlike adReportEvent, eventReportEvent and skinReport, which yield an untyped Object
     * payload, this report returns NotifyHeartData.
     */
    @Override
    public Observable<BaseResponse<NotifyHeartData>> heartReportEvent(BaseRequest customRequest) {
        return mHttpDataSource.heartReportEvent(customRequest);
    }

    @Override
    public Observable<BaseResponse<Object>> eventReportEvent(EventRequest eventRequest) {
        return mHttpDataSource.eventReportEvent(eventRequest);
    }

    @Override
    public Observable<BaseResponse<WelfareResponse>> welfareIndex(BaseRequest customRequest) {
        return mHttpDataSource.welfareIndex(customRequest);
    }

    @Override
    public Observable<BaseResponse<WelfareObtainResponse>> welfareObtain(WelfareRequest welfareRequest) {
        return mHttpDataSource.welfareObtain(welfareRequest);
    }

    @Override
    public Observable<BaseResponse<WelfareBarteringResponse>> welfareBartering(BaseRequest customRequest) {
        return mHttpDataSource.welfareBartering(customRequest);
    }

    @Override
    public Observable<BaseResponse<IndexDataResponse>> indexData(IndexDataRequest indexDataRequest) {
        return mHttpDataSource.indexData(indexDataRequest);
    }

    @Override
    public Observable<BaseResponse<SearchSkinResponse>> searchSkinResult(SearchSkinRequest request) {
        return mHttpDataSource.searchSkinResult(request);
    }

    @Override
    public Observable<BaseResponse<SignInResponse>> signInInfo(BaseRequest customRequest) {
        return mHttpDataSource.signInInfo(customRequest);
    }

    @Override
    public Observable<BaseResponse<SignInResultResponse>> signIn(SignInRequest signInRequest) {
        return mHttpDataSource.signIn(signInRequest);
    }

    @Override
    public Observable<BaseResponse<MineIndexResponse>> mineIndexData(BaseRequest customRequest) {
        return mHttpDataSource.mineIndexData(customRequest);
    }

    @Override
    public Observable<BaseResponse<TaskSubmitResponse>> taskSubmit(TaskSubmitRequest taskSubmitRequest) {
        return mHttpDataSource.taskSubmit(taskSubmitRequest);
    }

    @Override
    public Observable<BaseResponse<ExchangeRecordResponse>> exchangeRecord(BaseRequest customRequest) {
        return mHttpDataSource.exchangeRecord(customRequest);
    }

    @Override
    public Observable<BaseResponse<GameAreaResponse>> gameAreaData(GameAreaRequest customRequest) {
        return mHttpDataSource.gameAreaData(customRequest);
    }

    /**
     * exchangeSkin and exchangeSkin4Activity take and return the same types but reach separate
     * HTTP source methods, so swapping one for the other changes which remote call is made.
     */
    @Override
    public Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin(ExchangeSkinRequest exchangeSkinRequest) {
        return mHttpDataSource.exchangeSkin(exchangeSkinRequest);
    }

    @Override
    public Observable<BaseResponse<IndexGoldRewardResponse>> indexGoldReward(IndexGoldRewardRequest indexGoldRewardRequest) {
        return mHttpDataSource.indexGoldReward(indexGoldRewardRequest);
    }

    @Override
    public Observable<BaseResponse<ActivityListResponse>> activityList(BaseRequest customRequest) {
        return mHttpDataSource.activityList(customRequest);
    }

    @Override
    public Observable<BaseResponse<ClockInSkinListResponse>> clockInSkinList(BaseRequest customRequest) {
        return mHttpDataSource.clockInSkinList(customRequest);
    }

    @Override
    public Observable<BaseResponse<CollectSkinListResponse>> collectSkinList(BaseRequest customRequest) {
        return mHttpDataSource.collectSkinList(customRequest);
    }

    @Override
    public Observable<BaseResponse<ClockInResponse>> clockIn(ClockInRequest clockInRequest) {
        return mHttpDataSource.clockIn(clockInRequest);
    }

    @Override
    public Observable<BaseResponse<CollectDetailResponse>> collectDetail(CollectDetailRequest collectDetailRequest) {
        return mHttpDataSource.collectDetail(collectDetailRequest);
    }

    @Override
    public Observable<BaseResponse<CollectRewardResponse>> collectReward(CollectRewardRequest collectRewardRequest) {
        return mHttpDataSource.collectReward(collectRewardRequest);
    }

    @Override
    public Observable<BaseResponse<ExchangeSkinResponse>> exchangeSkin4Activity(ExchangeSkinRequest exchangeSkinRequest) {
        return mHttpDataSource.exchangeSkin4Activity(exchangeSkinRequest);
    }

    @Override
    public Observable<BaseResponse<Object>> skinReport(SkinEventRequest customRequest) {
        return mHttpDataSource.skinReport(customRequest);
    }
}
