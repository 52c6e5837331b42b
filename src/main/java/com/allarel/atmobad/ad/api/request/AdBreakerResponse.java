/*
 * Holds the list of AdBreakerVo entries returned by the ad switch endpoint.
 */
package com.allarel.atmobad.ad.api.request;

import com.allarel.atmobad.ad.api.vo.AdBreakerVo;

import java.util.List;

public class AdBreakerResponse {

    /**
     * Package-private with no initializer, so it stays null until setConfigList is called or a
     * deserializer fills it.
     */
    List<AdBreakerVo> configList;

    public List<AdBreakerVo> getConfigList() {
        return configList;
    }

    public void setConfigList(List<AdBreakerVo> configList) {
        this.configList = configList;
    }
}
