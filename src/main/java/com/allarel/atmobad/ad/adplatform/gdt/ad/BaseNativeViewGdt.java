package com.allarel.atmobad.ad.adplatform.gdt.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

/**
 * Renders a GDT self-render ad into a container and reports its exposure and clicks.
 */
public abstract class BaseNativeViewGdt {

    public interface NativeViewListener {
        void onAdExposed();

        void onAdClicked();

        void onADError(AdError error);
    }

    /**
     * The ad's view replaces whatever the container held; it counts as exposed once added.
     */
    protected void showNative(NativeUnifiedADData ad, ViewGroup container, NativeViewListener listener) {
        View adView = new FrameLayout(container.getContext());
        adView.setOnClickListener(v -> listener.onAdClicked());
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.onAdExposed();
    }
}
