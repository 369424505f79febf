/*
 * Responds to a selection in an adapter view whose items are SeasonInfo objects by building a new
 * EpisodeAdapter on the hosting AnimeDetailsActivity and attaching it to that activity's episode
 * RecyclerView. The activity supplies the state read at selection time: preferences, repository,
 * user prefs and binding. The listener adds the series fields it captured when it was created.
 */
package app.details;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.ui.animes.AnimeDetailsActivity;

import app.data.season.SeasonInfo;

/**
 * Every season picked in the spinner rebuilds the episode list. serieTmdbId, serieName, position
 * and posterPath stay fixed from construction.
 */
public class AnimeSourceSelectedListener implements AdapterView.OnItemSelectedListener {

    @NonNull
    public final AnimeDetailsActivity activity;
    public final String serieTmdbId;
    public final String serieName;
    public final int position;
    public final String posterPath;

    public AnimeSourceSelectedListener(@NonNull AnimeDetailsActivity activity,
                                       String serieTmdbId,
                                       String serieName,
                                       int position,
                                       String posterPath) {
        this.activity = activity;
        this.serieTmdbId = serieTmdbId;
        this.serieName = serieName;
        this.position = position;
        this.posterPath = posterPath;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // The cast assumes every item in the parent adapter is a SeasonInfo; any other type throws
        // ClassCastException here.
        SeasonInfo info = (SeasonInfo) parent.getItemAtPosition(pos);

        String seasonID = String.valueOf(info.seasonId);
        String seasonName = info.seasonName;
        String seasonNumber = info.seasonNumber;


        // A new layout manager and adapter are created on every selection, replacing whatever the
        // previous season had set on the list.
        activity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        activity.binding.recyclerViewEpisodes.setHasFixedSize(true);

        // The user id is read from the stored user each time a season is picked, not once at
        // construction.
        activity.episodeAdapter = new EpisodeAdapter(serieTmdbId, seasonNumber, serieName, posterPath,activity.preferenceManager, activity.userPrefs, activity.preferences, activity.repository, serieName, position, activity.prefs, activity, String.valueOf(activity.userPrefs.loadUser().userId));

        // The adapter is given the season's own episode list by reference, so it shows that same
        // list object.
        activity.episodeAdapter.items =info.episodes;
        activity.episodeAdapter.notifyDataSetChanged();
        activity.binding.recyclerViewEpisodes.setAdapter(activity.episodeAdapter);

    }

    /**
     * Clearing the selection leaves the last season's episodes on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


}
