/*
 * Single-action callback used to end the splash placeholder or run any other follow-up step.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 结束开屏占位图或其他的任何事
 */
public interface SplashCallListener {
    void action();
}
