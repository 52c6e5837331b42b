/*
 * Empty subclass of CommonBaseRequest that the request classes here extend, so they all share one
 * common request type.
 */
package com.allarel.petsimulator.request;

import com.prisavia.library.base.netbase.CommonBaseRequest;

public class BaseRequest extends CommonBaseRequest {
}
