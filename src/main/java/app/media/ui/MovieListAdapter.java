/*
 * Binds a list of movie Media to item_media cards, filling the title, genre, premium badge and
 * poster in onBindViewHolder. Tapping a card opens MovieDetailsActivity with that Media under the
 * "movie" extra through the holder's openMovieDetails.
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

import org.jetbrains.annotations.NotNull;

import app.databinding.ItemMediaBinding;
import app.util.DecorationUtils;

import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter {

    /**
     * Public and assigned from outside. Changes show only after the caller notifies the adapter,
     * and null means no items.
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
        return new MovieListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        MovieListViewHolder viewHolder = (MovieListViewHolder) holder;
        Media media = items.get(position);
        // Taken from the poster view, so the details screen starts from the context the card is
        // shown in.
        Context mContext = viewHolder.binding.poster.getContext();





            viewHolder.binding.title.setText(media.getTitle());
            // The label is wiped before the loop because a reused holder may still show an old
            // genre. Each pass overwrites it, so the last genre wins: Comedy then Family shows
            // Family.
            viewHolder.binding.genre.setText(null);
            for (Genre genre : media.genres) {
            viewHolder.binding.genre.setText(genre.name);
            }
        // The else branch is needed because holders are recycled and would otherwise keep a badge
        // shown for a previous premium movie.
        if (media.premium == 1) {
            viewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }
            viewHolder.binding.card.setOnClickListener(v -> viewHolder.openMovieDetails(mContext,media, v));



        DecorationUtils.loadImage(viewHolder.binding.poster, media.getPosterPath());



    }

    public class MovieListViewHolder extends RecyclerView.ViewHolder {
        private final ItemMediaBinding binding;
        public MovieListViewHolder(@NonNull @NotNull ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void openMovieDetails(Context context,Media data, View view) {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie",data);
            context.startActivity(intent);

        }
    }
}
