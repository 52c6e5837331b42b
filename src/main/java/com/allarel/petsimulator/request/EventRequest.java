package com.allarel.petsimulator.request;

/**
 * An event report: eventId is a 7-digit ReportEventId code.
 */
public class EventRequest extends BaseRequest {
    private String eventId;

    public EventRequest(String eventId) {
        this.eventId = eventId;
    }
}
