/*
 * Binds a list of Media to poster cards, each showing the title, a genre label, the poster image
 * and a premium badge when premium is 1. Tapping a card opens MovieDetailsActivity for that item.
 * The list and the context are public fields the owner must set. Each holder uses the adapter's
 * context to start the details screen.
 */
package com.ixvaria.ui.streaming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;

import app.databinding.ItemMediaBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.util.DecorationUtils;

import java.util.List;

/**
 * The home's popular movies as poster cards with the premium badge; a card opens the movie.
 */
public class StreamingAdapter extends RecyclerView.Adapter<StreamingAdapter.PopularViewHolder> {

    public List<Media> items;
    public Context context;
    public SharedPreferences sharedPreferences;
    public UserPrefs userPrefs;
    public SettingsPrefs settingsPrefs;
    public TokenPrefs tokenPrefs;

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public PopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new PopularViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopularViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle());
        // The label is cleared first so a recycled row keeps no old genre. The loop then
        // overwrites it each time, so only the last genre shows: genres Action and Drama leave
        // "Drama".
        holder.binding.genre.setText(null);
        if (media.genres != null) {
            for (Genre genre : media.genres) {
                holder.binding.genre.setText(genre.name);
            }
        }
        holder.binding.premiumBadge.setVisibility(media.premium == 1 ? View.VISIBLE : View.GONE);
        DecorationUtils.loadImage(holder.binding.poster, media.getPosterPath());
        // The listener is rebound on each bind so a recycled card opens the item it now shows.
        holder.binding.card.setOnClickListener(v -> holder.openDetails(media));
    }

    /**
     * An inner class so that openDetails can reach the adapter's context field.
     */
    public class PopularViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public PopularViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void openDetails(Media media) {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }
    }
}
