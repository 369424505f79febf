/*
 * Carries an episode and position through a Facebook rewarded video. A successful load shows the
 * adapter's facebookRewardedAd straight away, and a completed video starts playback with history
 * through EpisodesAdapter.startPlayback. An error only reports through AppUtils.showAdError.
 */
package app.ads.rewarded.legacy;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import app.data.episode.EpisodeInfo;
import app.util.AppUtils;

public class FacebookRewardListener implements RewardedVideoAdListener {
    public final EpisodesAdapter adapter;
    public final EpisodeInfo episode;
    public final int position;

    public FacebookRewardListener(EpisodesAdapter episodesAdapter, EpisodeInfo episode, int position) {
        this.adapter = episodesAdapter;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the instance held in the adapter field at callback time, which is the one
        // showFacebookAd loaded unless a later bind replaced it.
        adapter.facebookRewardedAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppUtils.showAdError(adapter.context);
    }

    @Override
    public void onRewardedVideoCompleted() {
        EpisodesAdapter.startPlayback(adapter, episode, position);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedVideoClosed() {

    }


}
