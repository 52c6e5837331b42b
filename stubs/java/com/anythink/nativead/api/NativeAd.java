// Stand-in for the TopOn SDK (com.anythink): a native ad whose content ("AD") the app's renderer lays out; it is
// shown when its view is attached.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import standin.StandIn;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final CustomNativeAd content = new CustomNativeAd();
    private ATNativeEventListener listener;
    private ATNativeAdView view;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener l) {
        listener = l;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View v = renderer.createView(view.getContext(), info.getNetworkFirmId());
        renderer.renderAdView(v, content);
        view.removeAllViews();
        view.addView(v);
    }

    /** lp places an ad-choices badge; the stand-in has none. */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams lp) {
        ATNativeEventListener l = listener;
        this.view = view;
        for (View c : clickViews) c.setOnClickListener(x -> l.onAdClicked(view, info));
        StandIn.onAttach(view, () -> l.onAdImpressed(view, info));
    }

    public void destory() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
