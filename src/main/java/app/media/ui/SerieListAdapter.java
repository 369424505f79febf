/*
 * Lists series Media as cards, taking the title from name rather than getTitle(). Tapping a card
 * opens SerieDetailsActivity with the Media under the "movie" extra, the same key the movie
 * adapters use.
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
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.databinding.ItemMediaBinding;
import app.util.DecorationUtils;

import java.util.List;

public class SerieListAdapter extends RecyclerView.Adapter {

    /**
     * Filled by the caller, who must also call a notify method after replacing it. A null list
     * counts as empty.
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
        return new SerieListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SerieListViewHolder viewHolder = (SerieListViewHolder) holder;
        Media media = items.get(position);
        Context mContext = viewHolder.binding.poster.getContext();





        viewHolder.binding.title.setText(media.name);
            // Cleared before the loop because holders are recycled. The loop keeps only the last
            // genre name, so Drama and Mystery show Mystery, and an empty list shows nothing.
            viewHolder.binding.genre.setText(null);
            for (Genre genre : media.genres) {
            viewHolder.binding.genre.setText(genre.name);
            }
            // Set on each bind, so the listener sees the media bound now, not the item this holder
            // first showed.
            viewHolder.binding.card.setOnClickListener(v -> viewHolder.openSerieDetails(mContext,media, v));
        // Visibility is set in both branches: a premium value of 1 shows the badge and anything
        // else hides it.
        if (media.premium == 1) {
            viewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }



        DecorationUtils.loadImage(viewHolder.binding.poster, media.getPosterPath());



    }

    public class SerieListViewHolder extends RecyclerView.ViewHolder {
        private final ItemMediaBinding binding;
        public SerieListViewHolder(@NonNull @NotNull ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void openSerieDetails(Context context,Media data, View view) {
            Intent intent = new Intent(context, SerieDetailsActivity.class);
            intent.putExtra("movie",data);
            context.startActivity(intent);

        }
    }
}
