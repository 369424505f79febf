/*
 * Shows media items in a RecyclerView as rows with a title and a poster. A tap closes the current
 * screen and opens MovieDetailsActivity for the chosen item. The media list is assigned from
 * outside. onBindViewHolder wires each row's click to the static openDetails, passing the context
 * taken from the row's own image view.
 */
package app.moviedetails.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MediaItemBinding;
import app.util.DecorationUtils;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

/**
 * RecyclerView adapter for media items
 */

public class MediaAdapter extends RecyclerView.Adapter {


    /**
     * Left null until assigned, and getItemCount then reports zero rows.
     */
    public List<Media> media;

    public MediaAdapter() {
    }

    @Override
    public int getItemCount() {
        return media != null ? media.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MediaViewHolder moviesViewHolder = (MediaViewHolder) holder;
        final Media item = media.get(position);
        final Context context = moviesViewHolder.binding.photoImage.getContext();
        moviesViewHolder.binding.nameText.setText(item.getTitle());
        // The captured item is the one bound at this position, so a recycled row gets a new
        // listener with its new item each time it is bound.
        moviesViewHolder.binding.rootLayout.setOnClickListener(v -> MediaViewHolder.openDetails(context, item, v));
        DecorationUtils.loadImage(((MediaViewHolder) holder).binding.photoImage, item.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MediaItemBinding binding = MediaItemBinding.inflate(inflater, parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void openDetails(Context context, Media item, @SuppressWarnings("unused") View v) {
            // The row's context must be an Activity, otherwise this cast throws
            // ClassCastException.
            Activity activity = (Activity) context;

            // Finishing first makes the new details screen replace the current one instead of
            // stacking on top of it. finish only schedules the close, so startActivity below still
            // runs.
            activity.finish();

            Intent myIntent = new Intent(context, MovieDetailsActivity.class);
            // The item travels under the key "movie", so Media must be Parcelable or Serializable
            // for this putExtra overload.
            myIntent.putExtra("movie", item);
            context.startActivity(myIntent);

        }
    }
}
