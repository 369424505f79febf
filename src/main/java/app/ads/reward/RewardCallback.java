/*
 * Appodeal rewarded-video listener that plays one episode once its ad finishes. It keeps the row's
 * holder, the episode and the bind-time position. On finish it writes a new StreamItem into the
 * outer adapter's playbackRequest and passes it to that adapter's player. The request is built
 * from the adapter's season fields and the episode's first video. Every other callback is empty,
 * so a failed load, a failed show or an expiry gives no message and no playback.
 */
package app.ads.reward;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import common.support.DialogUtils;

public class RewardCallback implements RewardedVideoCallbacks {

    /**
     * Used only to reach the outer adapter through holder.adapter.
     */
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final EpisodeInfo episode;
    public final int position;

    public RewardCallback(EpisodeAdapter.EpisodeViewHolder holder,
                          EpisodeInfo episode,
                          int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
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
        ((IxvaRiaMainPlayer) holder.adapter.playerHost).onEpisodeSelected(true);
        holder.adapter.playbackRequest = StreamItem.create(
                holder.adapter.serieTmdbId,
                null,
                episode.videos.get(0).server, "1", DialogUtils.newBuilder("S0").append(holder.adapter.seasonNumber).append("E").append(episode.episodeNumber).append(" : ").append(episode.episodeName).toString(),
                episode.videos.get(0).link,
                episode.stillPath,
                null,
                Integer.parseInt(episode.episodeNumber),
                holder.adapter.seasonNumber,
                String.valueOf(episode.tmdbId),
                holder.adapter.seasonId,
                episode.episodeName,
                holder.adapter.seasonName,
                position,
                String.valueOf(episode.tmdbId), null,
                holder.adapter.player.getViewModel().getPositionText());
        holder.adapter.player.play(holder.adapter.playbackRequest);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoExpired() {

    }
}
