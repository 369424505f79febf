/*
 * Handles a season picked in the rewarded season spinner. It shows the season's name and rebuilds
 * the rewarded episode row with a new RewardedEpisodeAdapter for that season, which the player
 * keeps. The show's TMDB id comes from the Media that SeasonsListSubscriber passes in, and the
 * player is reached through that subscriber. Both a pick and a cleared selection call the same
 * hideSystemUi step.
 */
package app.player.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.local.entity.Media;

import app.data.season.SeasonInfo;
import app.ads.reward.RewardedEpisodeAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

public class SeasonListSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Gives access to the player and its bindings; it is the subscriber that created this
     * listener.
     */
    private final SeasonsListSubscriber subscriber;
    /**
     * The show whose seasons fill the spinner, used only for its TMDB id.
     */
    private final Media media;

    public SeasonListSelectedListener(SeasonsListSubscriber subscriber, Media media) {
        this.subscriber = subscriber;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Runs on every pick with true and 5000 passed unchanged to the helper.
        DecorationUtils.hideSystemUi(subscriber.player, true, 5000);

        SeasonInfo model = (SeasonInfo) parent.getItemAtPosition(position);
        int seasonId = model.seasonId;
        String seasonName = model.seasonName;
        // The adapter takes its ids as strings, so the numeric TMDB id here and the season id
        // below are converted.
        String tmdbId = String.valueOf(media.getTmdbId());
        String seasonNumber = model.seasonNumber;

        // The season title and the episode row are updated together, so both always refer to the
        // same season.
        subscriber.player.binding.rewardedSeasonTitle.setText(model.seasonName);
        subscriber.player.binding.rewardedEpisodesRecyclerView.setHasFixedSize(true);
        subscriber.player.binding.rewardedEpisodesRecyclerView.setNestedScrollingEnabled(false);
        subscriber.player.binding.rewardedEpisodesRecyclerView.setLayoutManager(new LinearLayoutManager(subscriber.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        subscriber.player.binding.rewardedEpisodesRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(subscriber.player.getApplicationContext(), 0), true));
        subscriber.player.binding.rewardedEpisodesRecyclerView.setItemViewCacheSize(20);
        //set adapter
        subscriber.player.rewardedEpisodeAdapter = new RewardedEpisodeAdapter(subscriber.player, tmdbId, seasonNumber, String.valueOf(seasonId), seasonName,
                subscriber.player.playerCallback, subscriber.player, subscriber.player.userPrefs, subscriber.player.settingsPrefs, subscriber.player.tokenPrefs);
        // The episodes are assigned after construction and notified before the adapter is
        // attached; setAdapter then performs the first bind.
        subscriber.player.rewardedEpisodeAdapter.episodes = model.episodes;
        subscriber.player.rewardedEpisodeAdapter.notifyDataSetChanged();
        subscriber.player.binding.rewardedEpisodesRecyclerView.setAdapter(subscriber.player.rewardedEpisodeAdapter);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // A cleared selection only repeats the same system UI call as a pick, leaving the episode
        // row unchanged.
        DecorationUtils.hideSystemUi(subscriber.player, true, 5000);
    }
}
