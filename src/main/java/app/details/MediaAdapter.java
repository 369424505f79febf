/*
 * Shows a list of Media items as cards with a title, a single genre line and a poster, and opens
 * AnimeDetailsActivity for the tapped item. The context and medias fields are public and are
 * assigned from outside. openDetails in the inner holder starts the activity through the adapter's
 * context rather than the view's, so context has to be set before any card is tapped.
 */
package app.details;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.animes.AnimeDetailsActivity;

import app.databinding.ItemMediaBinding;
import app.util.DecorationUtils;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Media> medias;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        ItemMediaBinding itemBinding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MediaViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates MediaViewHolder instances.
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Media media = medias.get(position);
        holder.binding.title.setText(media.name);


        // Each genre overwrites the text, so only the last genre's name remains. An empty genre
        // list leaves the text empty.
        holder.binding.genre.setText("");
        for (Genre genre : media.genres) {

            holder.binding.genre.setText(genre.name);
        }

        // The lambda captures this position's media, and a recycled holder gets a new listener on
        // every bind, so taps always open the item currently shown.
        holder.binding.card.setOnClickListener(view -> holder.openDetails(media, view));

        DecorationUtils.loadImage(holder.binding.poster, media.getPosterPath());


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before medias is assigned.
        if (medias != null) {
            return medias.size();
        } else {
            return 0;
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        public void openDetails(Media media, View view){
            Intent intent;
            intent = new Intent(context, AnimeDetailsActivity.class);
            // The Media object is stored under the key movie, which the receiving activity has to
            // read with the same key.
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }
    }
}
