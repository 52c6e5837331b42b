package com.allarel.atmobad.ad.hardcode;

/**
 * Ad events, in the order of AdReportInteractionListener's callbacks. The ordinal is the eventId sent in the ad
 * event report.
 */
public enum AdEvent {
    AdShow, AdClick, AdClose, AdLoadSuccess, AdErr, TimeOut, AdSkip, AdLoad, AdRequest, AdRequestSuccess;

    public static String eventName(int eventId) {
        AdEvent[] values = values();
        return eventId >= 0 && eventId < values.length ? values[eventId].name() : String.valueOf(eventId);
    }
}
