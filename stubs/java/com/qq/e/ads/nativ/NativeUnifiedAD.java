// Stand-in for the GDT SDK (com.qq.e): loads self-rendered ad data locally.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import standin.StandIn;

/**
 * Makes ad data locally rather than fetching it from GDT's servers.
 */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.load(posId, () -> listener.onADLoaded(StandIn.list(count, NativeUnifiedADData::new)), () -> listener.onNoAD(new AdError(1, "no position id")));
    }
}
