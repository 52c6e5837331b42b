// Stand-in for the Kaijia ad SDK: reward video callbacks.
package com.kaijia.adsdk.Interface;

public interface RewardVideoADListener {
    void videoAdFailed(String msg);

    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoPlayComplete();

    void videoAdClose();

    void videoADClick();
}
