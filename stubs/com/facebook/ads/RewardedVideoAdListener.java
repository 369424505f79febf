// Stand-in for Facebook Audience Network's RewardedVideoAdListener (not served): adds completed and closed to the ad callbacks.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
