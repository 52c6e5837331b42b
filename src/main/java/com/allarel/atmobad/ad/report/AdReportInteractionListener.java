/*
 * Callbacks an ad fires for each lifecycle step, from request and load through show, click, skip
 * and close, plus errors and timeouts. Each one carries the position id and function id.
 */
package com.allarel.atmobad.ad.report;

import com.allarel.atmobad.ad.hardcode.AdFuncId;

public interface AdReportInteractionListener {

    void onAdShow(String positionId, AdFuncId adFuncId);

    void onAdClick(String positionId, AdFuncId adFuncId);

    void onAdClose(String positionId, AdFuncId adFuncId);

    /** 当广告拉取成功 */
    void onAdLoadSuccess(String positionId, AdFuncId adFuncId);

    void onAdErr(String positionId, String adErr, AdFuncId adFuncId);

    /** 当广告拉取超时 */
    void onTimeOut(String positionId, AdFuncId adFuncId);

    void onAdSkip(String positionId, AdFuncId adFuncId);

    /** 当广告准备加载 */
    void onAdLoad(String positionId, AdFuncId adFuncId);

    /** 广告向平台拉取广告 */
    void onAdRequest(String positionId, AdFuncId adFuncId);

}
