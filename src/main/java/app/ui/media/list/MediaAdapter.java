/*
 * Shows a grid or list of Media posters and, on tap, opens the details screen that matches the
 * item's kind. The adapter reads the public medias list at bind time; binding loads the poster
 * through DecorationUtils and attaches a click listener that calls the holder's static
 * openDetails. A null list is shown as empty.
 */
package app.ui.media.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FavoriteItemBaseBinding;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import app.util.DecorationUtils;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside; may be null, which getItemCount reports as zero items.
     */
    public List<Media> medias;


    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FavoriteItemBaseBinding binding = FavoriteItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MediaViewHolder viewHolder = (MediaViewHolder) holder;
        Media media = medias.get(position);
        // The image view's Context is captured so the click can start an activity without the
        // adapter holding one.
        Context context = viewHolder.binding.movieImage.getContext();
        // The listener is replaced on each rebind, so a recycled row always opens the item
        // currently at its position.
        viewHolder.binding.rootLayout.setOnClickListener(v -> MediaViewHolder.openDetails(media, context, v));
        DecorationUtils
                .loadImage(viewHolder.binding.movieImage, media.getPosterPath());
    }

    @Override
    public int getItemCount() {
        // Null-safe count: with medias null, RecyclerView asks for no rows and onBindViewHolder
        // never indexes the list.
        return medias != null ? medias.size() : 0;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final FavoriteItemBaseBinding binding;

        public MediaViewHolder(FavoriteItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }



        /**
         * Picks the screen by a fixed precedence: isAnime == 1 wins first, then a non-null name
         * means a series, otherwise a movie. For example, an item with isAnime 1 and a name opens
         * the anime screen, and one with isAnime 0 and a null name opens the movie screen. Every
         * branch passes the item under the "movie" key.
         */
        public static void openDetails(Media m, Context con, View v) {
            Intent detailsIntent;
            if (m.isAnime == 1) {
                detailsIntent = new Intent(con, AnimeDetailsActivity.class);
                detailsIntent.putExtra("movie", m);
                con.startActivity(detailsIntent);

            } else if (m.name != null) {
                detailsIntent = new Intent(con, SerieDetailsActivity.class);
                detailsIntent.putExtra("movie", m);
                con.startActivity(detailsIntent);
            } else {
                detailsIntent = new Intent(con, MovieDetailsActivity.class);
                detailsIntent.putExtra("movie", m);
                con.startActivity(detailsIntent);
            }

        }
    }
}
