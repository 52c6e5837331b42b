/*
 * Request body for the V5 position fetch, holding a scene id, a function id and a scene sub id as
 * boxed Integers, with a builder to set them.
 */
package com.allarel.atmobad.ad.api.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;

public class AdPositionDyV5Request extends CommonBaseRequest {

    /**
     * Unset ids stay null, since none of the three fields has a default.
     */
    private Integer sceneId;

    private Integer adFuncId;

    private Integer sceneSubId;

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

    public Integer getSceneSubId() {
        return sceneSubId;
    }

    public void setSceneSubId(Integer sceneSubId) {
        this.sceneSubId = sceneSubId;
    }

    /**
     * Callers obtain it through anAdPositionDyV5Request, since the constructor is private.
     */
    public static final class AdPositionDyV5RequestBuilder {
        private Integer sceneId;
        private Integer adFuncId;
        private Integer sceneSubId;

        private AdPositionDyV5RequestBuilder() {
        }

        public static AdPositionDyV5RequestBuilder anAdPositionDyV5Request() {
            return new AdPositionDyV5RequestBuilder();
        }

        public AdPositionDyV5RequestBuilder withSceneId(Integer sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public AdPositionDyV5RequestBuilder withAdFuncId(Integer adFuncId) {
            this.adFuncId = adFuncId;
            return this;
        }

        public AdPositionDyV5RequestBuilder withSceneSubId(Integer sceneSubId) {
            this.sceneSubId = sceneSubId;
            return this;
        }

        /**
         * Each call makes a new request and passes the current three values through the setters,
         * leaving any unset id null.
         */
        public AdPositionDyV5Request build() {
            AdPositionDyV5Request adPositionDyV5Request = new AdPositionDyV5Request();
            adPositionDyV5Request.setSceneId(sceneId);
            adPositionDyV5Request.setAdFuncId(adFuncId);
            adPositionDyV5Request.setSceneSubId(sceneSubId);
            return adPositionDyV5Request;
        }
    }
}
