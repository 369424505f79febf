/*
 * Handles a season picked in a spinner owned by the player's SeasonsObserver. It hides the system
 * UI, shows the season's name and rebuilds the rewarded episode row with a new
 * RewardedEpisodeAdapter for that season, which the player stores. The TMDB id comes from the
 * Media given at construction, and the season data comes from the picked SeasonInfo. Unlike a
 * pick, a cleared selection does nothing.
 */
package app.player.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.season.SeasonInfo;
import app.ads.reward.RewardedEpisodeAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

public class ServerSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Reached through its player field, which supplies the bindings, callback and preference
     * stores.
     */
    private final IxvaRiaMainPlayer.SeasonsObserver owner;
    /**
     * The show being browsed, read only for its TMDB id.
     */
    private final Media media;

    public ServerSelectedListener(IxvaRiaMainPlayer.SeasonsObserver owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Runs on each pick, with true and 5000 passed unchanged to the helper.
        DecorationUtils.hideSystemUi(owner.player, true, 5000);

        SeasonInfo model = (SeasonInfo) parent.getItemAtPosition(position);
        int seasonId = model.seasonId;
        String seasonName = model.seasonName;
        // The adapter takes string ids, so the TMDB id and the season id are converted here.
        String tmdbId = String.valueOf(media.getTmdbId());
        String seasonNumber = model.seasonNumber;

        // The title and the rewarded episode row are updated together, so both always name the
        // same season.
        owner.player.binding.rewardedSeasonTitle.setText(model.seasonName);
        owner.player.binding.rewardedEpisodesRecyclerView.setHasFixedSize(true);
        owner.player.binding.rewardedEpisodesRecyclerView.setNestedScrollingEnabled(false);
        owner.player.binding.rewardedEpisodesRecyclerView.setLayoutManager(new LinearLayoutManager(owner.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        owner.player.binding.rewardedEpisodesRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(owner.player.getApplicationContext(), 0), true));
        owner.player.binding.rewardedEpisodesRecyclerView.setItemViewCacheSize(20);
        //set adapter
        owner.player.rewardedEpisodeAdapter = new RewardedEpisodeAdapter(owner.player, tmdbId, seasonNumber, String.valueOf(seasonId), seasonName, owner.player.playerCallback,
                owner.player, owner.player.userPrefs, owner.player.settingsPrefs, owner.player.tokenPrefs);
        // The episodes are assigned and notified before setAdapter, which performs the first bind.
        owner.player.rewardedEpisodeAdapter.episodes = model.episodes;
        owner.player.rewardedEpisodeAdapter.notifyDataSetChanged();
        owner.player.binding.rewardedEpisodesRecyclerView.setAdapter(owner.player.rewardedEpisodeAdapter);
    }

    /**
     * No action is taken here, so the last season's episodes stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
