/*
 * Receives the file name and app name when an app downloaded from a reward video ad is installed.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 下载监听器
 */
public interface RewardVideoDownloadListener {

    void onInstalled(String fileName, String appName);
}
