/*
 * Handles one AdMob rewarded ad shown for one episode, and keeps the adapter, episode and list
 * position it needs to resume. When the reward is earned it runs EpisodesAdapter.startPlayback,
 * which opens the player and saves history. A show failure only reports an error through
 * AppUtils.showAdError. Closing the ad replaces adapter.admobRewardedAd with a new instance and
 * starts loading it.
 */
package app.ads.rewarded.legacy;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.data.episode.EpisodeInfo;
import app.util.AppUtils;

public class AdmobRewardCallback extends RewardedAdCallback {
    public final EpisodesAdapter adapter;
    public final EpisodeInfo episode;
    public final int position;

    public AdmobRewardCallback(EpisodesAdapter episodesAdapter, EpisodeInfo episode, int position) {
        this.adapter = episodesAdapter;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedAdOpened() {

    }

    @Override
    public void onRewardedAdFailedToShow(AdError adError) {
        super.onRewardedAdFailedToShow(adError);
        AppUtils.showAdError(adapter.context);
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        EpisodesAdapter.startPlayback(adapter, episode, position);
    }

    @Override
    public void onRewardedAdClosed() {
        // showAdmobAd shows nothing unless isLoaded is true, so this reload lets the next request
        // find an ad without waiting for another bind.
        adapter.admobRewardedAd = new RewardedAd(adapter.context, adapter.remoteConfig.loadSettings().adUnitIdRewarded);
        AdmobLoadCallback admobLoadCallback = new AdmobLoadCallback(adapter);
        adapter.admobRewardedAd.loadAd(new AdRequest.Builder().build(), admobLoadCallback);
    }

}
