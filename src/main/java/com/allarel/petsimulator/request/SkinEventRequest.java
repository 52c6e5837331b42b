package com.allarel.petsimulator.request;

import java.util.Map;

/**
 * An event report about a skin: params holds skinId and funcId (1 store, 2 collect, 3 clock-in).
 */
public class SkinEventRequest extends BaseRequest {
    private String eventId;
    private Map<String, Object> params;

    public SkinEventRequest(String eventId, Map<String, Object> params) {
        this.eventId = eventId;
        this.params = params;
    }
}
