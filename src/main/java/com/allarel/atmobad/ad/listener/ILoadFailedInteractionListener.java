package com.allarel.atmobad.ad.listener;

/**
 * An interstitial failed to load or render; the managers move on to the next ad.
 */
public interface ILoadFailedInteractionListener {
    void onFail(String errorMsg);
}
