/*
 * Counts down to the next movie, refreshing the up-next panel on each tick with the seconds left,
 * a halved rating, the release year, the backdrop, the title and a genre. When the count ends, the
 * movie's premium flag, the user's premium flag and the ads setting decide the outcome. The movie
 * may play its first video directly, be handed to the player's ad-supported loader, or trigger a
 * message that no stream exists or that premium is needed. MovieSubscriber creates and starts it.
 */
package app.player.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Preconditions;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import app.data.playback.StreamItem;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class UpNextMovieTimer extends CountDownTimer {

    /**
     * Supplies the player, whose preference stores, bindings and play method are used here.
     */
    private final MovieSubscriber subscriber;
    /**
     * The movie to show and play; its videos, premium flag, rating, date and genres are all read.
     */
    private final Media media;

    public UpNextMovieTimer(MovieSubscriber subscriber, long millisInFuture, long countDownInterval, Media media) {
        super(millisInFuture, countDownInterval);
        this.subscriber = subscriber;
        this.media = media;
    }

    @Override
    public void onFinish() {
        // An empty video list is checked first, so none of the branches below can reach
        // videos.get(0) with no entries.
        if (media.videos.isEmpty()) {

            AppUtils.showNoStreamAvailable(subscriber.player);
        } else if (media.premium == 1 && subscriber.player.userPrefs.loadUser().premium == 1) {
            // Stored tokens are cleared before a premium title starts for a premium user.
            subscriber.player.tokenPrefs.clearTokens();
            // Only the first entry is used, for both its link and its server.
            String trailer = media.videos.get(0).link;
            String key = media.videos.get(0).server;
            subscriber.player.streamItem = StreamItem.create(String.valueOf(media.getId()), String.valueOf(media.getTmdbId()), key, "0",
                    media.getTitle(), trailer, media.getBackdropPath(), null, null, null, null, null, null, null, null, null, null, null);
            // The stream item is kept on the player before playback starts and the panel is
            // hidden.
            subscriber.player.play(subscriber.player.streamItem);
            subscriber.player.binding.upNextLayout.setVisibility(View.GONE);

        } else if (subscriber.player.settingsPrefs.loadSettings().adsPlayer == 1 && media.premium != 1 && subscriber.player.userPrefs.loadUser().premium == 0) {

            // Reached for a free title when ads are on and the user is not premium; the player's
            // own loader decides what happens next.
            IxvaRiaMainPlayer.loadNextMovie(subscriber.player, media);

        } else if ((subscriber.player.settingsPrefs.loadSettings().adsPlayer == 0 && media.premium == 0) || (subscriber.player.userPrefs.loadUser().premium == 1 && media.premium == 0)) {

            // free titles play directly when ads are off or the user is premium
            String trailer = media.videos.get(0).link;
            // Reached for a free title when ads are off or the user is premium; for example,
            // adsPlayer 1 with a premium user still plays directly here.
            String key = media.videos.get(0).server;

            subscriber.player.streamItem = StreamItem.create(String.valueOf(media.getId()), String.valueOf(media.getTmdbId()), key, "0",
                    media.getTitle(), trailer, media.getBackdropPath(), null, null, null, null, null, null, null, null, null, null, null);
            subscriber.player.play(subscriber.player.streamItem);
            subscriber.player.binding.upNextLayout.setVisibility(View.GONE);
        } else {
            // Reached for a premium title when the user is not premium, because each earlier
            // branch needs either a premium user or a free title.
            AppUtils.showPremiumRequired(subscriber.player);
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {

        subscriber.player.binding.upNextCountdown.setText(new StringBuilder().append("Up Next in : ").append(millisUntilFinished / 1000).append(" s").toString());
        // The double rating is cast to float and halved; for example, 7.0 gives 3.5.
        subscriber.player.binding.upNextRating.setRating((float) media.voteAverage / 2);

        if (media.releaseDate != null) {
            // Dates such as "2019-05-24" are read as year, month and day, and only the year is
            // kept, shown as " - 2019".
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy");
            try {
                Date date = inFormat.parse(media.releaseDate);
                String year = outFormat.format(date);
                subscriber.player.binding.upNextYear.setText(" - " + year);
            } catch (ParseException e) {
                Timber.e("%s", Arrays.toString(e.getStackTrace()));
            }
        } else {
            // With no release date the year is cleared, so a previous movie's year does not
            // linger.
            subscriber.player.binding.upNextYear.setText("");
        }

        Preconditions.checkNotNull(subscriber.player,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The backdrop is requested again on each tick, with a placeholder and disk caching.
        Glide.with(subscriber.player).load(media.getBackdropPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).into(subscriber.player.binding.upNextImage);

        subscriber.player.binding.upNextTitle.setText(media.getTitle());

        // Each pass overwrites the subtitle, so only the last genre's name remains; an empty genre
        // list leaves the subtitle unchanged.
        for (Genre genre : media.genres) {
            subscriber.player.binding.upNextSubtitle.setText(genre.name);
        }
    }
}
