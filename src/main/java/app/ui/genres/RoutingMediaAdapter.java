/*
 * Grid adapter for the Genres page that shows only posters and, on a tap, routes each Media by its
 * flags. routeToDetails checks isAnime first, then live, then whether name is set, so an item with
 * isAnime and live both 1 opens the anime screen. Live items open the player with a StreamItem
 * built from the name, link and poster. All other items open a details activity with the Media
 * under the "movie" extra.
 */
package app.ui.genres;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.data.playback.StreamItem;
import app.databinding.MediaListItemBinding;
import app.util.DecorationUtils;

import java.util.List;

/**
 * Grid adapter that supports live / anime / serie / movie routing.
 * Used in the Genres page.
 */
public class RoutingMediaAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly; SortSelectionListener sets it and then calls notifyDataSetChanged. Null
     * counts as zero items.
     */
    public List<Media> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        MediaListItemBinding binding = MediaListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RoutingMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        RoutingMediaViewHolder vh = (RoutingMediaViewHolder) holder;
        Media   media    = items.get(position);
        Context context = vh.binding.poster.getContext();

        // Bound per position so a recycled holder routes the media it now shows. Only the poster
        // is bound, with no title or genre.
        vh.binding.card.setOnClickListener(v -> vh.routeToDetails(media, context, v));
        DecorationUtils.loadImage(vh.binding.poster, media.getPosterPath());
    }

    // -------------------------------------------------------------------------

    public class RoutingMediaViewHolder extends RecyclerView.ViewHolder {
        private final MediaListItemBinding binding;

        public RoutingMediaViewHolder(@NonNull MediaListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Routes click to the correct detail activity based on media type flags. */
        public void routeToDetails(Media media, Context context, View view) {
            // Only the value 1 counts. Any other value falls through to the live check.
            if (media.isAnime == 1) {
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            } else if (media.live == 1) {
                // Live media opens directly in the player
                String       imageUrl  = media.getPosterPath();
                String       title    = media.name;
                String       url       = media.getLink();
                // Only the fourth to seventh arguments are filled: the "streaming" tag, the title,
                // the stream link and the poster. All the others are null.
                StreamItem   liveTv    = StreamItem.create(
                        null, null, null,
                        "streaming", title, url, imageUrl,
                        null, null, null, null, null,
                        null, null, null, null, null, null);
                Intent intent = new Intent(context, IxvaRiaMainPlayer.class);
                // The player must read the item under this same key.
                intent.putExtra("tubi_media_key", liveTv);
                context.startActivity(intent);
            } else if (media.name != null) {
                // Here a non-null name marks a series. A Media whose name is null falls through to
                // the movie screen.
                Intent intent = new Intent(context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            }
        }
    }
}
