/*
 * Listens for Unity Ads events for one episode request, carrying the adapter, episode and position
 * into onUnityAdsFinish. Only a finish for the rewardedVideo placement, the one showUnityAd shows,
 * unregisters the listener and can start playback.
 */
package app.ads.rewarded.legacy;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.data.episode.EpisodeInfo;
import app.util.AppUtils;

/**
 * A completed ad starts playback with a History entry; errors only show a message.
 */
public class UnityRewardListener implements IUnityAdsListener {
    public final EpisodesAdapter adapter;
    public final EpisodeInfo episode;
    public final int position;

    public UnityRewardListener(EpisodesAdapter episodesAdapter, EpisodeInfo episode, int position) {
        this.adapter = episodesAdapter;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // Shows an error message but leaves this listener registered.
        AppUtils.showAdError(adapter.context);
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // A skipped or failed ad earns nothing.
        if (!"rewardedVideo".equals(s)) return;
        // The listener is removed before the finish state is checked, so a skipped ad also
        // unregisters it.
        UnityAds.removeListener(this);
        if (finishState == UnityAds.FinishState.COMPLETED) EpisodesAdapter.startPlayback(adapter, episode, position);
    }

}
