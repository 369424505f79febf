/*
 * Handles the events of a rewarded ad shown for one Media in a PlaybackSession. Earning the reward
 * turns the media's first video into a StreamItem, stores it in the session's streamItem and
 * passes it to playerCallback. Closing replaces the session's rewardedAd with a newly loaded one.
 * A failure to show reports an ad error, and opening does nothing.
 */
package app.ads.reward;

import com.ixvaria.data.local.entity.Media;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.data.playback.StreamItem;
import app.util.AppUtils;

/**
 * Callback for rewarded ad close/reward events during stream ad flow.
 */
public class RewardedAdHandler extends RewardedAdCallback {

    public final PlaybackSession owner;
    public final Media media;

    public RewardedAdHandler(PlaybackSession owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onRewardedAdClosed() {
        // A RewardedAd can be shown only once, so closing creates and loads a fresh one for the
        // next request, on the rewarded unit of the settings.
        owner.rewardedAd = new RewardedAd(owner.context, owner.settingsPrefs.loadSettings().adUnitIdRewarded);
        RewardedLoadCallback cb = new RewardedLoadCallback(owner);
        owner.rewardedAd.loadAd(new AdRequest.Builder().build(), cb);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        String backdropPath = this.media.getBackdropPath();
        String videoId = this.media.getTmdbId();
        // videos must hold at least one entry, because an empty list throws
        // IndexOutOfBoundsException here before any item is built; only the first video is used.
        String videoUrl = this.media.videos.get(0).link;
        String videoTitle = this.media.getTitle();
        String videoSubtitle = this.media.videos.get(0).sourceName;
        // Only the id, subtitle, title, url and backdrop come from the media; the literal "0" and
        // every other argument are fixed.
        owner.streamItem = StreamItem.create(videoId, null, videoSubtitle, "0", videoTitle, videoUrl, backdropPath,
                null, null, null, null, null, null,
                null, null, null, null, null);
        owner.playerCallback.play(owner.streamItem);
    }

    @Override
    public void onRewardedAdFailedToShow(AdError adError) {
        super.onRewardedAdFailedToShow(adError);
        AppUtils.showAdError(owner.context);
    }
}
