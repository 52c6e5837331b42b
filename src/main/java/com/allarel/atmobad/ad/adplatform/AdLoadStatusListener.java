/*
 * Callback that gets a loaded ad view with its display width and height in dp, or an error code
 * and message.
 */
package com.allarel.atmobad.ad.adplatform;

import android.view.View;

@Deprecated
public interface AdLoadStatusListener {

    void onSuccess(View view, float displayWidthDp, float displayHeightDp);

    void onError(int errorCode, String failMsg);
}
