/*
 * Request body for the V5 position report, carrying group, scene, function and platform ids as
 * boxed Integers. The nested builder is the only shown way to set all four at once.
 */
package com.allarel.atmobad.ad.api.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;

public class AdPositionDyV5ReportRequest extends CommonBaseRequest {

    /**
     * Boxed fields let an id stay null when unset, instead of reading as 0.
     */
    private Integer groupId;

    private Integer sceneId;

    /**
     * 广告位id
     */
    private Integer adFuncId;

    private Integer adPlatformId;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public Integer getAdFuncId() {
        return adFuncId;
    }

    public void setAdFuncId(Integer adFuncId) {
        this.adFuncId = adFuncId;
    }

    public Integer getAdPlatformId() {
        return adPlatformId;
    }

    public void setAdPlatformId(Integer adPlatformId) {
        this.adPlatformId = adPlatformId;
    }


    /**
     * Created only through anAdPositionDyV5ReportRequest, because the constructor is private.
     */
    public static final class AdPositionDyV5ReportRequestBuilder {
        private Integer groupId;
        private Integer sceneId;
        private Integer adFuncId;
        private Integer adPlatformId;

        private AdPositionDyV5ReportRequestBuilder() {
        }

        public static AdPositionDyV5ReportRequestBuilder anAdPositionDyV5ReportRequest() {
            return new AdPositionDyV5ReportRequestBuilder();
        }

        public AdPositionDyV5ReportRequestBuilder withGroupId(Integer groupId) {
            this.groupId = groupId;
            return this;
        }

        public AdPositionDyV5ReportRequestBuilder withSceneId(Integer sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public AdPositionDyV5ReportRequestBuilder withAdFuncId(Integer adFuncId) {
            this.adFuncId = adFuncId;
            return this;
        }

        public AdPositionDyV5ReportRequestBuilder withAdPlatformId(Integer adPlatformId) {
            this.adPlatformId = adPlatformId;
            return this;
        }

        /**
         * Copies all four values through the setters into a new request each time, so later
         * builder calls do not change requests already built.
         */
        public AdPositionDyV5ReportRequest build() {
            AdPositionDyV5ReportRequest adPositionDyV5ReportRequest = new AdPositionDyV5ReportRequest();
            adPositionDyV5ReportRequest.setGroupId(groupId);
            adPositionDyV5ReportRequest.setSceneId(sceneId);
            adPositionDyV5ReportRequest.setAdFuncId(adFuncId);
            adPositionDyV5ReportRequest.setAdPlatformId(adPlatformId);
            return adPositionDyV5ReportRequest;
        }
    }
}
