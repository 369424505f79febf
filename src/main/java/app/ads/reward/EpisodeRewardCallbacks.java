/*
 * Plays a season episode once an Appodeal rewarded video finishes. The adapter creates one
 * instance for each ad it shows. Only the finish callback acts: it reads the host, player, season
 * number and pending-playback slot off the adapter, writes the new stream item back to that slot,
 * then starts playback. Every other callback is empty, so a failed load or an early close leaves
 * playback as it was.
 */
package app.ads.reward;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;

public class EpisodeRewardCallbacks implements RewardedVideoCallbacks {

    private final EpisodeInfo episode;
    private final RewardedEpisodeAdapter adapter;

    public EpisodeRewardCallbacks(RewardedEpisodeAdapter adapter, EpisodeInfo episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        ((IxvaRiaMainPlayer) adapter.host).onEpisodeSelected(true);
        String img = episode.stillPath;
        // The episode must have at least one video, because index 0 is read without a check.
        String server = episode.videos.get(0).server;
        // The title uses the adapter's episode format: season "3", episode 7 named "Pilot" gives
        // "S03E7 : Pilot".
        String name = "S0" + adapter.seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName;
        String link = episode.videos.get(0).link;
        adapter.pendingPlayback = StreamItem.create(null, null, server, "1", name, link, img, null, null, null, null, null, null, null, null, null, null, adapter.player.getViewModel().getPositionText());
        adapter.player.play(adapter.pendingPlayback);

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
