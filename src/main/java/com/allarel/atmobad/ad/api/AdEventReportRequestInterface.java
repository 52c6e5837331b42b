/*
 * Declares the Retrofit endpoint that posts one ad event, built as an AdEventReportRequest, and
 * emits the server's BaseResponse wrapping an AdEventReportResponse.
 */
package com.allarel.atmobad.ad.api;

import com.prisavia.library.base.netbase.BaseResponse;
import com.allarel.atmobad.ad.api.request.AdEventReportRequest;
import com.allarel.atmobad.ad.api.request.AdEventReportResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The path begins with "/", so Retrofit resolves it against the host of the base URL and drops any
 * path segment the base URL carries.
 */
public interface AdEventReportRequestInterface {

    /**
     * 广告事件上报
     * @param request 上报
     */
    @POST("/v8ds/v1/ad/event/report")
    Observable<BaseResponse<AdEventReportResponse>> adEventReport(@Body AdEventReportRequest request);

}
