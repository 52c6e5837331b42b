/*
 * Body of the ad event report response, carrying a single int success flag.
 */
package com.allarel.atmobad.ad.api.request;

public class AdEventReportResponse {


    /**
     * 广告成功标记
     */

    private int adSuccess;

    /**
     * Stays 0 when the field is absent from the response.
     */
    public int getAdSuccess() {
        return adSuccess;
    }

    public void setAdSuccess(int adSuccess) {
        this.adSuccess = adSuccess;
    }
}
