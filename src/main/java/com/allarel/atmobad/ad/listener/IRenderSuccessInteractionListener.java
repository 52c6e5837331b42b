package com.allarel.atmobad.ad.listener;

/**
 * An interstitial is rendered and ready to show.
 */
public interface IRenderSuccessInteractionListener {
    void onRenderSuccess();
}
