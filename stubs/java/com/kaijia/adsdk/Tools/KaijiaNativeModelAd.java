// Stand-in for the Kaijia ad SDK: offline native template ads, plain "AD" views exposed when first attached.
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kaijia.adsdk.Interface.NativeModelListener;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.bean.ModelAdResponse;

import java.util.ArrayList;
import java.util.List;

public class KaijiaNativeModelAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final DrawSlot slot;
    private final NativeModelListener listener;

    public KaijiaNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public void requestAd() {
        handler.post(() -> {
            List<ModelAdResponse> ads = new ArrayList<>();
            for (int i = 0; i < slot.adNum; i++) {
                TextView view = new TextView(activity);
                view.setText("AD");
                view.setLayoutParams(new ViewGroup.LayoutParams(slot.size.width, slot.size.height));
                view.setOnClickListener(listener::onAdClick);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        handler.post(() -> listener.onAdShow(v));
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                ads.add(new ModelAdResponse(view));
            }
            listener.reqSuccess(ads);
        });
    }
}
