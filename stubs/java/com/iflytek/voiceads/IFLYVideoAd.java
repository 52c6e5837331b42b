// Stand-in for the iFlytek ad SDK: an offline 5 s video; the host activity shows it in its container on exposure.
package com.iflytek.voiceads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.voiceads.conn.VideoDataRef;
import com.iflytek.voiceads.listener.IFLYVideoListener;

public class IFLYVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IFLYVideoListener listener;
    private VideoDataRef ref;

    /**
     * Context, posId and type are ignored; the real SDK uses them to fetch the video.
     */
    public IFLYVideoAd(Context context, String posId, int type, IFLYVideoListener listener) {
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd() {
        handler.post(() -> {
            ref = new VideoDataRef(5000);
            listener.onAdLoaded(ref);
            listener.onVideoCached();
        });
    }

    public void showAd(int mode) {
        handler.post(listener::onVideoStart);
        handler.postDelayed(listener::onVideoComplete, ref.getDuration());
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
