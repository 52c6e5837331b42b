/*
 * Declares the Retrofit endpoints for the ad switch config, the active event report, the V2 block
 * query and the V5 position fetch and report. Each method takes one request object as the JSON
 * body and returns an RxJava Observable of the server's BaseResponse. With Retrofit's RxJava
 * adapter the HTTP call is made on subscription, so a caller must subscribe for anything to be
 * sent. The V5 report result is typed as a plain String, so its body is not mapped to a response
 * class.
 */
package com.allarel.atmobad.ad.api;

import com.prisavia.library.base.netbase.BaseResponse;
import com.allarel.atmobad.ad.api.request.ActiveReportRequest;
import com.allarel.atmobad.ad.api.request.ActiveReportResponse;
import com.allarel.atmobad.ad.api.request.AdBreakerRequest;
import com.allarel.atmobad.ad.api.request.AdBreakerResponse;
import com.allarel.atmobad.ad.api.request.AdPositionDyRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyResponse;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5ReportRequest;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Request;
import com.allarel.atmobad.ad.api.request.AdPositionDyV5Response;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths here sit under two different roots, and every one starts with "/", so each resolves from
 * the host of the shared base URL and not from any path the base URL holds.
 */
public interface AdFuncIdRequestInterface {


    /**
     * 获取广告开关接口
     */
    @POST("/pet/v1/config/adclose")
    Observable<BaseResponse<AdBreakerResponse>> adFuncBreaker(@Body AdBreakerRequest request);


    /**
     * 上报事件
     */
    @POST("/pet/v1/active/report")
    Observable<BaseResponse<ActiveReportResponse>> activeReport(@Body ActiveReportRequest request);


    /**
     * V2动态版本获取广告位置(黑名单查询_)
     */
    @POST("/pet/v2/dy/query/bk")
    Observable<BaseResponse<AdPositionDyResponse>> queryBlockFuncIdV2(@Body AdPositionDyRequest request);


    /**
     * V5 动态版本获取广告数据
     */
    @POST("/v8ds/v1/dy/pstn")
    Observable<BaseResponse<AdPositionDyV5Response>> adPositionDyV5(@Body AdPositionDyV5Request request);

    /**
     * V5 动态版本广告 上报
     */
    @POST("/v8ds/v1/dy/pstn/reoprt")
    Observable<BaseResponse<String>> adPositionDyV5report(@Body AdPositionDyV5ReportRequest request);

}
