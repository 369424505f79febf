/*
 * Binds movie Media items to cards showing the title, the last genre name, the premium badge and
 * the poster. Tapping a card opens MovieDetailsActivity with the item under the "movie" extra.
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

/**
 * Movie card adapter that opens the movie details screen on click.
 */
public class MovieCardAdapter2 extends RecyclerView.Adapter {

    /**
     * Assigned directly by the caller, who must also notify the adapter. A null list yields no
     * items.
     */
    public List<Media> items;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MovieCardViewHolder holder = (MovieCardViewHolder) viewHolder;
        Media media = items.get(position);
        Context context = holder.binding.poster.getContext();

        holder.binding.title.setText(media.getTitle());
        // The label is reset before the loop because holders are reused. With genres Crime and
        // Thriller it ends as Thriller, and with none it stays empty. A null genres list throws
        // here.
        holder.binding.genre.setText(null);
        for (Genre genre : media.genres) {
            holder.binding.genre.setText(genre.name);
        }

        // Rebound on every bind, so the click opens the media now in this holder rather than an
        // earlier one.
        holder.binding.card.setOnClickListener(v -> holder.openMovieDetails(context, media, v));

        // Only a value of exactly 1 shows the badge. Any other value, such as 0 or 2, hides it.
        if (media.premium == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }

        DecorationUtils.loadImage(holder.binding.poster, media.getPosterPath());
    }

    public class MovieCardViewHolder extends RecyclerView.ViewHolder {
        private final ItemMediaBinding binding;

        public MovieCardViewHolder(@NonNull @NotNull ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void openMovieDetails(Context context, Media data, View view) {
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", data);
            context.startActivity(intent);
        }
    }
}
