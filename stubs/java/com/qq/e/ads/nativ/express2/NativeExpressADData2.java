// Stand-in for the GDT SDK (com.qq.e): one feed ad; its view is the same "AD" view throughout, exposed when attached.
package com.qq.e.ads.nativ.express2;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

import standin.StandIn;

public class NativeExpressADData2 {
    private final NativeExpressADView view;
    private AdEventListener listener;

    NativeExpressADData2(NativeExpressADView view) {
        this.view = StandIn.ad(view, v -> listener.onClick());
    }

    public boolean isVideoAd() {
        return false;
    }

    public void setMediaListener(MediaEventListener l) {
    }

    public void setAdEventListener(AdEventListener l) {
        listener = l;
    }

    public void render() {
        StandIn.post(listener::onRenderSuccess);
        StandIn.onAttach(view, listener::onExposed);
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        view.destroy();
    }
}
