/*
 * Rebuilds the episode list each time a season is picked in the activity's spinner. It reads the
 * selected SeasonInfo and creates a fresh EpisodesAdapter from its fields. The series key, cover
 * and name held by this listener are added, along with the activity's preferences and repository.
 * It then attaches the adapter with that season's episodes. The activity's episodeAdapter field is
 * replaced, so the activity no longer references the previous adapter or its ad objects.
 */
package app.ads.rewarded.legacy;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import app.data.season.SeasonInfo;

public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SerieDetailsActivity activity;
    public final String serieKey;
    public final String serieName;
    public final int seasonPosition;
    public final String serieCover;

    public SeasonSelectedListener(SerieDetailsActivity activity, String serieKey, int seasonPosition, String serieName, String serieCover) {
        this.activity = activity;
        this.serieKey = serieKey;
        this.seasonPosition = seasonPosition;
        this.serieName = serieName;
        this.serieCover = serieCover;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items in the spinner's adapter must be SeasonInfo, or this cast throws
        // ClassCastException.
        SeasonInfo selectedSeason = (SeasonInfo) parent.getItemAtPosition(position);
        String seasonCover = String.valueOf(selectedSeason.seasonId);
        String seasonName = selectedSeason.seasonName;
        String serieId = String.valueOf(this.serieKey);
        String seasonNumber = selectedSeason.seasonNumber;
        // A new LinearLayoutManager is set on each selection, together with the new adapter.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);
        // Arguments map by position, not by name: seasonPosition
        // (the serie's premium flag) becomes sourceType, and settingsPrefs, tokenPrefs and
        // repository become remoteConfig, adHandler and detailsRepository.
        activity.episodeAdapter = new EpisodesAdapter(
                activity,
                serieId,
                seasonNumber,
                this.serieCover,
                seasonName,
                this.seasonPosition,
                activity.prefs,
                activity.userSettings,
                this.serieName,
                activity.settingsPrefs,
                activity.tokenPrefs,
                activity.repository,
                String.valueOf(activity.userSettings.loadUser().userId));
        // episodes is assigned before setAdapter, so the first layout already sees the season's
        // rows. profileId was passed as the userId text, which reads "null" when userId is unset.
        activity.episodeAdapter.episodes = selectedSeason.episodes;
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
