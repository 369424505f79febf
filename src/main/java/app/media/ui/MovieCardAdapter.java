/*
 * Binds a list of Media into cards with the title, the last genre name, a premium badge and a
 * poster loaded through DecorationUtils. Tapping a card opens MovieDetailsActivity for that item.
 * items is public and filled by the caller, and a null list yields no rows.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.util.DecorationUtils;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

public class MovieCardAdapter extends RecyclerView.Adapter<MovieCardAdapter.MovieCardViewHolder> {

    /**
     * Read by position during binding, so its contents should only change together with adapter
     * notifications.
     */
    public List<Media> items;


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public MovieCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding binding = ItemMediaBinding.inflate(inflater, parent, false);
        return new MovieCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MovieCardViewHolder holder, int position) {
        Media entity = items.get(position);
        // Taken from the poster view, so the click handler starts the details screen from the
        // row's hosting context.
        Context context = holder.binding.poster.getContext();
        holder.binding.title.setText(entity.getTitle());

        // genres must not be null. Each name overwrites the last, so only the final genre is
        // shown, and an empty list leaves it blank.
        holder.binding.genre.setText(null);
        for (Genre genre : entity.genres) {
            holder.binding.genre.setText(genre.name);
        }

        // The badge shows only when premium equals 1; any other number, such as 2, counts as not
        // premium.
        if (entity.premium == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders must not keep the badge of a premium item
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // Set on each bind, so a recycled card opens the item now bound and not an earlier one.
        holder.binding.card.setOnClickListener(v -> MovieCardViewHolder.openDetails(context, entity, v));
        // Passes the poster path unchanged to DecorationUtils, which does the loading.
        DecorationUtils.loadImage(holder.binding.poster, entity.getPosterPath());
    }

    public class MovieCardViewHolder extends RecyclerView.ViewHolder {

        public final ItemMediaBinding binding;

        public MovieCardViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * The Media object goes in whole under "movie", the same key the other media adapters use,
         * so Media must be Parcelable or Serializable for this putExtra call.
         */
        public static void openDetails(Context context, Media media, View v) {
            Intent detailsScreen = new Intent(context, MovieDetailsActivity.class);

            detailsScreen.putExtra("movie", media);
            context.startActivity(detailsScreen);
        }
    }
}
