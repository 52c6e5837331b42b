package com.allarel.atmobad.ad.api.request;

/**
 * 不需要返回参数的接口
 */
public class NoneDataResponse {
}
