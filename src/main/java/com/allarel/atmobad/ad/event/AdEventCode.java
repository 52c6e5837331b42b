/*
 * Holds four event code strings; each constant's value is the digits in its own name.
 */
package com.allarel.atmobad.ad.event;

/**
 * 广告事件代码
 */
public class AdEventCode {


    public static final String EVENT_200438 = "200438";
    public static final String EVENT_200439 = "200439";
    public static final String EVENT_200440 = "200440";
    public static final String EVENT_200441 = "200441";
}
