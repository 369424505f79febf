/*
 * Shows a mixed list of movies and series as cards, deciding for each item which kind it is by
 * whether getTitle() is non-null. onBindViewHolder fills the title, genre, premium badge and
 * poster. It also wires the card click to the holder's openMovieDetails or openSerieDetails, which
 * start the matching details screen with the Media under the "movie" extra.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.databinding.ItemMediaBinding;
import app.util.DecorationUtils;

import java.util.List;

public class MixedMediaAdapter extends RecyclerView.Adapter {

    /**
     * Set by the caller. The adapter never calls notify itself, so a new list shows only after the
     * caller notifies it, and a null list counts as zero items.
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MixedMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        MixedMediaViewHolder viewHolder = (MixedMediaViewHolder) holder;
        Media media = items.get(position);
        Context mContext = viewHolder.binding.poster.getContext();



        // The label is cleared first because holders are recycled. The loop then leaves only the
        // last genre's name: genres Action and Drama show Drama, and an empty list leaves the
        // label blank. media.genres must be non-null.
        viewHolder.binding.genre.setText(null);
        if (media.getTitle() != null) {
            viewHolder.binding.title.setText(media.getTitle());
            for (Genre genre : media.genres) {
            viewHolder.binding.genre.setText(genre.name);
            }
            // The lambda captures this position's media, so a recycled holder opens the item it
            // currently shows.
            viewHolder.binding.card.setOnClickListener(v -> viewHolder.openMovieDetails(mContext,media, v));


        } else {
            viewHolder.binding.title.setText(media.name);
            for (Genre genre : media.genres) {
                viewHolder.binding.genre.setText(genre.name);
            }
            viewHolder.binding.card.setOnClickListener(v -> viewHolder.openSerieDetails(mContext,media, v));
        }

        // Both branches set the visibility, so a recycled card never keeps the badge from an
        // earlier premium item.
        if (media.premium == 1) {
            viewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }


        DecorationUtils.loadImage(viewHolder.binding.poster, media.getPosterPath());



    }

    public class MixedMediaViewHolder extends RecyclerView.ViewHolder {
        private final ItemMediaBinding binding;
        public MixedMediaViewHolder(@NonNull @NotNull ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void openMovieDetails(Context context,Media data, View view) {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie",data);
            context.startActivity(intent);

        }

        public void openSerieDetails(Context context,Media data, View view) {
            Intent intent = new Intent(context, SerieDetailsActivity.class);
            intent.putExtra("movie",data);
            context.startActivity(intent);

        }
    }
}
