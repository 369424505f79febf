// Stand-in for AdMob's RewardItem (not served): the reward a watched rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
