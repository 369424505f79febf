/*
 * Loads and shows a Facebook rewarded video for one media item, then plays that item when the
 * video completes. onAdLoaded shows host.facebookRewardedAd at once, so this listener must be
 * attached to that same field's ad. On completion it notifies the host and turns off
 * play-when-ready. It then builds a stream item from the media's first video, keeps the current
 * position text, stores the item in the session and plays it. A load error only shows the ad error
 * message.
 */
package app.ads.reward;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import app.data.playback.StreamItem;
import app.util.AppUtils;

public class MediaRewardedAdListener implements RewardedVideoAdListener {

    public final Media media;
    public final PlaybackSession host;

    public MediaRewardedAdListener(PlaybackSession host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


    @Override
    public void onRewardedVideoClosed() {

    }

    @Override
    public void onRewardedVideoCompleted() {
        ((IxvaRiaMainPlayer) host.playerCallback).onEpisodeSelected(true);
        host.player.getViewModel().setPlayWhenReady(false);

        String img = media.getBackdropPath();
        String tmdbId = media.getTmdbId();
        // media.videos needs at least one entry, because index 0 is read unchecked.
        String server = media.videos.get(0).server;
        String name = media.getTitle();
        String link = media.videos.get(0).link;

        // Unlike the episode paths, the item carries the TMDB id and "0" in the fourth slot.
        StreamItem pendingPlayback = StreamItem.create(tmdbId, null, server, "0", name, link, img, null, null, null, null, null, null, null, null, null, null, host.player.getViewModel().getPositionText());
        host.pendingPlayback = pendingPlayback;
        host.player.play(host.pendingPlayback);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        host.facebookRewardedAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppUtils.showAdError(host.context);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
