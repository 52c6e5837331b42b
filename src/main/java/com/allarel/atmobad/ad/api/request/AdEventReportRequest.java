/*
 * Request body for one ad event report, holding the ad type, event, error text, platform, position
 * and function ids, plus a "real" platform and position pair. The nested builder fills the fields
 * and falls back from the real pair to the plain pair when the real values are left unset. The
 * equals, hashCode and toString methods cover all eight of the class's own fields.
 */
package com.allarel.atmobad.ad.api.request;

import android.text.TextUtils;

import com.prisavia.library.base.netbase.CommonBaseRequest;

import java.util.Objects;

/**
 * Instances come from the nested builder or from the no-arg constructor plus setters. Only the
 * builder applies the realPlatform and realPositionId fallback.
 */
public class AdEventReportRequest extends CommonBaseRequest {

    private int adType;

    private int eventId;

    private String adErr;

    private int adPlatform;

    private String positionId;

    private int adFuncId;

    private String realPositionId;

    /**
     * Set directly through setRealPlatform, this keeps whatever value it is given, including 0;
     * the -1 fallback applies only inside the builder.
     */
    private int realPlatform;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getAdErr() {
        return adErr;
    }

    public void setAdErr(String adErr) {
        this.adErr = adErr;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getAdFuncId() {
        return adFuncId;
    }

    public void setAdFuncId(int adFuncId) {
        this.adFuncId = adFuncId;
    }

    public int getRealPlatform() {
        return realPlatform;
    }

    public void setRealPlatform(int realPlatform) {
        this.realPlatform = realPlatform;
    }

    public String getRealPositionId() {
        return realPositionId;
    }

    public void setRealPositionId(String realPositionId) {
        this.realPositionId = realPositionId;
    }

    /**
     * Uses an exact class match, so a subclass instance never equals an AdEventReportRequest.
     * super.equals is not called, so state held in CommonBaseRequest plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdEventReportRequest that = (AdEventReportRequest) o;
        // Ints are compared with ==, and Strings go through Objects.equals, so two null values
        // count as equal.
        return adType == that.adType && eventId == that.eventId && adPlatform == that.adPlatform && Objects.equals(adErr, that.adErr) && Objects.equals(positionId, that.positionId) && adFuncId == that.adFuncId
                &&  realPlatform == that.realPlatform && Objects.equals(realPositionId, that.realPositionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal requests get equal hashes.
        return Objects.hash(adType, eventId, adErr, adPlatform, positionId, adFuncId,  realPlatform, realPositionId);
    }

    @Override
    public String toString() {
        return "AdEventReportRequest{" +
                "adType=" + adType +
                ", eventId=" + eventId +
                ", adErr='" + adErr + '\'' +
                ", adPlatform=" + adPlatform +
                ", positionId='" + positionId + '\'' +
                ", adFuncId='" + adFuncId + '\'' +
                ", realPlatform='" + realPlatform + '\'' +
                ", realPositionId='" + realPositionId + '\'' +
                '}';
    }


    /**
     * A mutable builder with a public implicit constructor. Each call to build makes a new request
     * from the current values, so one builder can produce several requests.
     */
    public static class AdEventReportRequestBuilder{

        private int adType;

        private int eventId;

        private String adErr;

        private int adPlatform;

        private String positionId;

        private int adFuncId;

        /**
         * -1 marks "not set"; build then copies adPlatform. Passing -1 explicitly has the same
         * effect.
         */
        private int realPlatform = -1;

        /**
         * The empty default, like null, makes build fall back to positionId.
         */
        private String realPositionId = "";


        public AdEventReportRequestBuilder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdEventReportRequestBuilder eventId( int eventId){
            this.eventId = eventId;
            return this;
        }

        public AdEventReportRequestBuilder adErr( String adErr){
            this.adErr = adErr;
            return this;
        }

        public AdEventReportRequestBuilder adPlatform( int adPlatform){
            this.adPlatform = adPlatform;
            return this;
        }

        public AdEventReportRequestBuilder positionId(String positionId){
            this.positionId = positionId;
            return this;
        }

        public AdEventReportRequestBuilder adFuncId( int adFuncId){
            this.adFuncId = adFuncId;
            return this;
        }

        public AdEventReportRequestBuilder realPlatform(int realPlatform){
            this.realPlatform = realPlatform;
            return this;
        }

        public AdEventReportRequestBuilder realPosition(String realPositionId){
            this.realPositionId = realPositionId;
            return this;
        }


        /**
         * Writes the request's private fields directly, which the nested class may do, so no
         * setter runs. Unset int fields stay 0, and an unset adErr or positionId stays null.
         */
        public AdEventReportRequest build(){
            AdEventReportRequest request = new AdEventReportRequest();
            request.adType = adType;
            request.eventId = eventId;
            request.adErr = adErr;
            request.adPlatform = adPlatform;
            request.positionId = positionId;
            request.adFuncId = adFuncId;
            // Example: with adPlatform(3) and realPlatform never called, realPlatform is 3; after
            // realPlatform(5) it is 5; after realPlatform(0) it stays 0.
            request.realPlatform = realPlatform==-1?adPlatform:realPlatform;
            // TextUtils.isEmpty is true for null or "", so realPosition(null) and realPosition("")
            // both give the positionId value. Any other string, even a blank "  ", is kept as is.
            request.realPositionId = TextUtils.isEmpty(realPositionId) ? positionId:realPositionId;
            return request;
        }

    }

}
