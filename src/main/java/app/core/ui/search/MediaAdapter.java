/*
 * Shows a grid of Media items, each with a poster and a title. setItems supplies both the list and
 * the Context used later to start screens. Each bound row gets a click listener that holds its own
 * Media, and openDetails picks the target activity from that Media's fields and passes the Media
 * along. A null list shows no rows, so the adapter can be attached before setItems is first
 * called.
 */
package app.core.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MediaItemBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.util.DecorationUtils;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

/**
 * The Discover grids: a poster and title per Media; a tap opens the details screen of its kind.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /**
     * Every field stays null until setItems runs. items is not copied, so changes the caller later
     * makes to the list appear only after another notify.
     */
    public List<Media> items;
    public SettingsPrefs settingsPrefs;
    public UserPrefs userPrefs;
    public TokenPrefs tokenPrefs;
    public SharedPreferences sharedPreferences;
    public Context context;

    /**
     * Replaces the list and redraws it.
     */
    public void setItems(List<Media> items, SettingsPrefs settingsPrefs, UserPrefs userPrefs, TokenPrefs tokenPrefs,
                         SharedPreferences sharedPreferences, Context context) {
        // The whole list is swapped and notifyDataSetChanged redraws every row, so no per-item
        // animation runs.
        this.items = items;
        this.settingsPrefs = settingsPrefs;
        this.userPrefs = userPrefs;
        this.tokenPrefs = tokenPrefs;
        this.sharedPreferences = sharedPreferences;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        return new MediaViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Media media = items.get(position);
        // A Media with no title falls back to name. For example, a title of null and a name of "X"
        // shows "X".
        holder.binding.nameText.setText(media.getTitle() != null ? media.getTitle() : media.name);
        DecorationUtils.loadImage(holder.binding.photoImage, media.getPosterPath());
        // The lambda captures this row's Media, so a recycled holder gets a fresh listener on each
        // bind.
        holder.binding.rootLayout.setOnClickListener(v -> openDetails(media));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called before setItems.
        return items != null ? items.size() : 0;
    }

    /**
     * Anime first, then a series (it has a name), else a movie; the Media goes under "movie".
     */
    public void openDetails(Media media) {
        // The order matters because isAnime is tested before name. For example, isAnime 1 with a
        // name opens the anime screen; isAnime 0 with a name opens the series screen; isAnime 0
        // with no name opens the movie screen.
        Class<?> screen = media.isAnime == 1 ? AnimeDetailsActivity.class
                : media.name != null ? SerieDetailsActivity.class : MovieDetailsActivity.class;
        // This uses the Context stored by setItems, not the clicked view's context.
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
