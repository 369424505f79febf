/*
 * Binds a list of Media to show cards and routes a tap to the matching details screen.
 * onBindViewHolder picks the title and date by kind. The holder's openDetails chooses the screen
 * class and passes the whole Media as the "movie" extra. A null list counts as empty.
 */
package com.ixvaria.ui.featured;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.R;

import app.databinding.ShowCardBaseBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;
import app.util.DecorationUtils;

import java.util.List;

/**
 * The home's featured titles as show cards. A card opens the details screen of its kind: a movie
 * (it has a title), an anime, or else a series.
 */
public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {

    public List<Media> items;
    public Context context;
    public SharedPreferences sharedPreferences;
    public DownloadRepository downloadRepository;
    public UserPrefs userPrefs;
    public SettingsPrefs settingsPrefs;
    public TokenPrefs tokenPrefs;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public FeaturedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        ShowCardBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_show_card, parent, false);
        return new FeaturedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedViewHolder holder, int position) {
        Media media = items.get(position);
        // A non-null title marks a movie; otherwise the card uses name and firstAirDate.
        boolean movie = media.getTitle() != null;
        holder.binding.textViewTitleShowCard.setText(movie ? media.getTitle() : media.name);
        // Cleared first, so a recycled card whose new item has no genres shows no stale genre.
        holder.binding.textViewGenreShowCard.setText(null);
        if (media.genres != null) {
            for (Genre genre : media.genres) {
                holder.binding.textViewGenreShowCard.setText(genre.name);
            }
        }
        String date = movie ? media.releaseDate : media.firstAirDate;
        // A dash goes before the year, so "2021-06-01" gives " - 2021"; a missing or short date
        // clears the field.
        holder.binding.releaseShowCard.setText(date != null && date.length() >= 4 ? " - " + date.substring(0, 4) : null);
        DecorationUtils.loadImage(holder.binding.imageViewShowCard, media.getPosterPath());
        // Set again on every bind, so a recycled holder opens the item now at this position.
        holder.binding.viewShowCard.setOnClickListener(v -> holder.openDetails(media));
    }

    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        public final ShowCardBaseBinding binding;

        public FeaturedViewHolder(ShowCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void openDetails(Media media) {
            // Title is checked first, then isAnime == 1, else series: a Media with no title and
            // isAnime 0 opens the series screen.
            Class<?> screen = media.getTitle() != null ? MovieDetailsActivity.class
                    : media.isAnime == 1 ? AnimeDetailsActivity.class : SerieDetailsActivity.class;
            Intent intent = new Intent(context, screen);
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }
    }
}
