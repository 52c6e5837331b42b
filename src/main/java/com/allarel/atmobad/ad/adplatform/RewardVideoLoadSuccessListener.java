/*
 * Single-method callback; RewardVideoCache registers it as a lambda that attaches listeners and
 * shows the ad once loading succeeds.
 */
package com.allarel.atmobad.ad.adplatform;

public interface RewardVideoLoadSuccessListener {

    void rewardVideoCached();
}
