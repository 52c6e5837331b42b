// Stand-in for the Baidu ad SDK: an offline feed ad, exposed once its view is in a window, clicked on a tap.
package com.baidu.mobad.feeds;

import android.view.View;

import standin.StandIn;

public class XAdNativeResponse implements NativeResponse {
    XAdNativeResponse() {
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        StandIn.onAttach(view, listener::onADExposed);
    }
}
