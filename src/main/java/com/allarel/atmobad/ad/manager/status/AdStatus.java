/*
 * Holds the show state for one ad. The ad is keyed either by a position string, optionally with a
 * holder id, or by an AdFuncId. Each constructor fills only its own key fields and leaves the
 * others null.
 */
package com.allarel.atmobad.ad.manager.status;

import com.allarel.atmobad.ad.hardcode.AdFuncId;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告状态 通过广告位 取出 广告状态
 */
public class AdStatus {

    public AdFuncId adFuncId;

    public String adPosition;

    /**
     * Optional; only the two-argument constructor sets it.
     */
    public UUID holderId;

    public AdStatus(String adPosition) {
        this.adPosition = adPosition;
    }

    public AdStatus(String adPosition, UUID holderId) {
        this.adPosition = adPosition;
        this.holderId = holderId;
    }

    public AdStatus(AdFuncId adFuncId) {
        this.adFuncId = adFuncId;
    }

    /**
     * 是否显示
     */
    public final AtomicBoolean UIShow = new AtomicBoolean(false);

    /**
     * 平台SDK Show
     */
    public final AtomicBoolean platformShow = new AtomicBoolean(false);

    /**
     * Public and mutable; it starts at 0.
     */
    public int probability = 0;

}
