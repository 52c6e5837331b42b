/*
 * Adds no fields of its own; the body it sends is whatever CommonBaseRequest holds.
 */
package com.allarel.atmobad.ad.api.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;

public class ActiveReportRequest extends CommonBaseRequest {

}
