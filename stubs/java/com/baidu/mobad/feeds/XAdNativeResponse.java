// Stand-in for the Baidu ad SDK: an offline feed ad, exposed once its view is in a window, clicked on a tap.
package com.baidu.mobad.feeds;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class XAdNativeResponse implements NativeResponse {
    private final Handler handler = new Handler(Looper.getMainLooper());

    XAdNativeResponse() {
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        if (view.isAttachedToWindow()) {
            handler.post(listener::onADExposed);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                handler.post(listener::onADExposed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
