// Stand-in for the GDT SDK (com.qq.e): banner callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClicked();

    void onADExposure();

    void onADClosed();

    void onADReceive();

    void onADCloseOverlay();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onNoAD(AdError e);
}
