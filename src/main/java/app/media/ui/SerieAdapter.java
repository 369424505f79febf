/*
 * Binds a list of Media as series rows, with the name, a poster loaded through DecorationUtils and
 * a view that depends on premium, and opens SerieDetailsActivity on tap. It inflates
 * SeriesRowBinding and reuses the "movie" extra key of the movie adapters.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SeriesRowBinding;
import app.util.DecorationUtils;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

public class SerieAdapter extends RecyclerView.Adapter<SerieAdapter.SerieViewHolder> {

    /**
     * Null means zero rows. Positions passed to onBindViewHolder index into this list.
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
    public SerieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SeriesRowBinding binding = SeriesRowBinding.inflate(inflater, parent, false);
        return new SerieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SerieViewHolder holder, int position) {
        Media entity = items.get(position);
        Context context = holder.binding.seriesPoster.getContext();
        // The view named seriesYear receives the entity's name field.
        holder.binding.seriesYear.setText(entity.name);
        // Rebound each time, so a recycled row opens the series now at its position.
        holder.binding.seriesContainer.setOnClickListener(v -> SerieViewHolder.openDetails(context, entity, v));

        // premium must equal 1 for seriesTitle to be visible. Otherwise it is set to GONE, which
        // also clears the state left by a premium row bound earlier.
        if (entity.premium == 1) {
            holder.binding.seriesTitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.seriesTitle.setVisibility(View.GONE);
        }

        DecorationUtils.loadImage(holder.binding.seriesPoster, entity.getPosterPath());
    }

    public class SerieViewHolder extends RecyclerView.ViewHolder {

        public final SeriesRowBinding binding;

        public SerieViewHolder(SeriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * The Media is passed whole as the "movie" extra, so it must be Parcelable or Serializable
         * for this putExtra overload.
         */
        public static void openDetails(Context context, Media movie, View v) {
            Intent detailsScreen = new Intent(context, SerieDetailsActivity.class);
            detailsScreen.putExtra("movie", movie);
            context.startActivity(detailsScreen);
        }
    }
}
