// Stand-in for the GDT SDK (com.qq.e): loads feed ads locally, each an "AD" view of the requested size (dp).
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import standin.StandIn;

import java.util.List;

/**
 * Feed ads are built on the device, not fetched from GDT's servers.
 */
public class NativeExpressAD2 {
    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The option is ignored here, unlike GDT, which applies it to video ads.
     */
    public void setVideoOption2(VideoOption2 option) {
    }

    public void loadAd(int count) {
        StandIn.load(posId, () -> listener.onLoadSuccess(StandIn.list(count, () -> {
            NativeExpressADView view = new NativeExpressADView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(StandIn.px(context, width, width), StandIn.px(context, height, height)));
            return new NativeExpressADData2(view);
        })), () -> listener.onNoAD(new AdError(1, "no position id")));
    }

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError e);
    }
}
