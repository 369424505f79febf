/*
 * Counts down to the next episode of a show, refreshing the up-next panel on every tick. Each tick
 * shows the remaining seconds and the target episode's rating, still image, number, name and the
 * current season. When the count ends it asks the player to load the episode at the stored index
 * of the given content. EpisodeSubscriber creates and starts it with the index of the episode
 * after the one playing.
 */
package app.player.listener;

import android.os.CountDownTimer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Preconditions;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import com.ixvaria.data.model.HomeContent;

public class UpNextEpisodeTimer extends CountDownTimer {

    private final EpisodeSubscriber subscriber;
    private final HomeContent content;
    /**
     * A position in content.episodes, read on every tick and passed on at the end.
     */
    private final int index;

    public UpNextEpisodeTimer(EpisodeSubscriber subscriber, long millisInFuture, long countDownInterval, HomeContent content, int index) {
        super(millisInFuture, countDownInterval);
        this.subscriber = subscriber;
        this.content = content;
        this.index = index;
    }

    @Override
    public void onFinish() {
        // Fires once, after the full countdown, unless the timer is cancelled first.
        IxvaRiaMainPlayer.loadNextEpisode(subscriber.player, content, index);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder; for example, 9400 ms shows "Up Next in : 9 s".
        subscriber.player.binding.upNextCountdown.setText(new StringBuilder().append("Up Next in : ").append(millisUntilFinished / 1000).append(" s").toString());
        // The rating is parsed from text on every tick and halved; for example, "8.4" gives 4.2.
        subscriber.player.binding.upNextRating.setRating(Float.parseFloat(content.episodes.get(index).voteAverage) / 2);

        Preconditions.checkNotNull(subscriber.player,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The still image is requested again on each tick, with a placeholder shown until it loads
        // and with disk caching.
        Glide.with(subscriber.player).load(content.episodes.get(index).stillPath).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).into(subscriber.player.binding.upNextImage);

        subscriber.player.binding.upNextTitle.setText(new StringBuilder().append("EP").append(content.episodes.get(index).episodeNumber).append(" : ").append(content.episodes.get(index).episodeName).toString());
        // The season number comes from the view model, not from the episode list.
        subscriber.player.binding.upNextSubtitle.setText(new StringBuilder().append("Season ").append(subscriber.player.getViewModel().getSeasonNumber()).toString());
    }
}
