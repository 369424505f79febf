/*
 * Handles a season picked in the main season spinner. It shows the season's name and rebuilds the
 * horizontal episode row with a new EpisodeAdapter built for that season, which the player stores.
 * The show's TMDB id comes from the Media that SeasonsSubscriber supplies, and the player is
 * reached through that subscriber. A pick and a cleared selection both call the same hideSystemUi
 * step.
 */
package app.player.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.local.entity.Media;

import app.data.season.SeasonInfo;
import app.ads.reward.EpisodeAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Gives access to the player and its bindings; it is the subscriber that attached this
     * listener.
     */
    private final SeasonsSubscriber subscriber;
    /**
     * The show whose seasons are listed, read only for its TMDB id.
     */
    private final Media media;


    public SeasonSelectedListener(SeasonsSubscriber subscriber, Media media) {
        this.subscriber = subscriber;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Called on each pick, with true and 5000 passed as given to the helper.
        DecorationUtils.hideSystemUi(subscriber.player, true, 5000);

        SeasonInfo model = (SeasonInfo) parent.getItemAtPosition(position);
        int seasonId = model.seasonId;
        String seasonName = model.seasonName;
        // Ids are handed to the adapter as strings, so the TMDB id and season id are converted
        // with String.valueOf.
        String tmdbId = String.valueOf(media.getTmdbId());
        String seasonNumber = model.seasonNumber;

        // The title and the episode row change together, so both always show the same season.
        subscriber.player.binding.seasonTitle.setText(model.seasonName);
        subscriber.player.binding.episodesRecyclerView.setHasFixedSize(true);
        subscriber.player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        subscriber.player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(subscriber.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        subscriber.player.binding.episodesRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(subscriber.player.getApplicationContext(), 0), true));
        subscriber.player.binding.episodesRecyclerView.setItemViewCacheSize(20);
        //set adapter
        subscriber.player.episodeAdapter = new EpisodeAdapter(subscriber.player, tmdbId, seasonNumber, String.valueOf(seasonId), seasonName, (subscriber.player).playerCallback,
                subscriber.player, subscriber.player.userPrefs, subscriber.player.settingsPrefs, subscriber.player.tokenPrefs);
        // The episodes are set and notified before setAdapter, which makes the first bind with
        // this season's list.
        subscriber.player.episodeAdapter.episodes = model.episodes;
        subscriber.player.episodeAdapter.notifyDataSetChanged();
        subscriber.player.binding.episodesRecyclerView.setAdapter(subscriber.player.episodeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection repeats only the system UI call; the episode row keeps its last
        // season.
        DecorationUtils.hideSystemUi(subscriber.player, true, 5000);
    }
}
