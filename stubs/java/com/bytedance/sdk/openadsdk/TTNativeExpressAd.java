// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a feed or interstitial ad rendered as one "AD" view,
// shown when that view is attached (in the app's container, or in a full-screen dialog for an interstitial).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.StandIn;

public class TTNativeExpressAd {
    /** Interaction type of every ad: it opens a page (4 would be an app download). */
    static final int INTERACTION = 2;
    private final AdSlot slot;
    private final FrameLayout view;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = StandIn.ad(new FrameLayout(context), v -> listener.onAdClicked(v, INTERACTION));
        view.setLayoutParams(new ViewGroup.LayoutParams(StandIn.px(context, slot.width, ViewGroup.LayoutParams.MATCH_PARENT),
                StandIn.px(context, slot.height, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public int getInteractionType() {
        return INTERACTION;
    }

    /** Nothing is ever downloaded. */
    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        StandIn.post(() -> l.onRenderSuccess(view, slot.width, slot.height));
        StandIn.onAttach(view, () -> l.onAdShow(view, INTERACTION));
    }

    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        dialog = StandIn.show(activity, view, 0, null, () -> {
            if (l instanceof AdInteractionListener) ((AdInteractionListener) l).onAdDismiss();
        });
    }

    public void destroy() {
        if (dialog != null) dialog.dismiss();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
