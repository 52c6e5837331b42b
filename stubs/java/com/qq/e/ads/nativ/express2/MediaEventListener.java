// Stand-in for the GDT SDK (com.qq.e): feed video events (never sent: the stand-in's feed ads are pictures).
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();

    void onVideoResume();

    void onVideoCache();
}
