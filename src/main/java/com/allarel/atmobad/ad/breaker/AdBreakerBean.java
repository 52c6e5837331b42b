/*
 * Maps ad function ids to percentages under the instance lock; an id that was never set reads as
 * 0.
 */
package com.allarel.atmobad.ad.breaker;

import java.util.HashMap;
import java.util.Map;

public class AdBreakerBean {
    private final Map<Integer, Integer> adFuncIdPercentCache = new HashMap<>();

    protected synchronized int get(int adFuncId) {
        Integer percent = adFuncIdPercentCache.get(adFuncId);
        return percent == null ? 0 : percent;
    }

    protected synchronized void set(int adFuncId, int percent) {
        adFuncIdPercentCache.put(adFuncId, percent);
    }
}
