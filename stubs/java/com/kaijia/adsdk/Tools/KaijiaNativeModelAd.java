// Stand-in for the Kaijia ad SDK: offline native template ads, plain "AD" views exposed when first attached.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kaijia.adsdk.Interface.NativeModelListener;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.bean.ModelAdResponse;

import standin.StandIn;

import java.util.ArrayList;
import java.util.List;

public class KaijiaNativeModelAd {
    private final Activity activity;
    private final DrawSlot slot;
    private final NativeModelListener listener;

    public KaijiaNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    /**
     * No request is made and reqError never fires; the real SDK fetches ads for the zone and can
     * fail.
     */
    public void requestAd() {
        StandIn.post(() -> {
            List<ModelAdResponse> ads = new ArrayList<>();
            for (int i = 0; i < slot.adNum; i++) {
                TextView view = new TextView(activity);
                view.setText("AD");
                view.setLayoutParams(new ViewGroup.LayoutParams(slot.size.width, slot.size.height));
                view.setOnClickListener(listener::onAdClick);
                StandIn.onAttach(view, () -> listener.onAdShow(view));
                ads.add(new ModelAdResponse(view));
            }
            listener.reqSuccess(ads);
        });
    }
}
