// Stand-in for the iFlytek ad SDK: video callbacks.
package com.iflytek.voiceads.listener;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.VideoDataRef;

public interface IFLYVideoListener {
    void onAdLoaded(VideoDataRef ref);

    void onAdFailed(AdError error);

    void onVideoCached();

    void onAdClick();

    void onVideoStart();

    void onVideoComplete();

    void onVideoReplay();

    void onAdPlayError();

    void onConfirm();

    void onCancel();
}
