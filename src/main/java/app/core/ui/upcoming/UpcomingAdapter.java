/*
 * Shows upcoming titles in a list. Each row, inflated from item_upcoming, holds a poster, a title
 * and a release date, and the holder finds these views once. A tap starts UpcomingTitlesActivity
 * with the row's Upcoming passed as the "movie" extra. Rows appear only after items is assigned
 * and the adapter is notified.
 */
package app.core.ui.upcoming;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DecorationUtils;

import com.ixvaria.data.model.upcoming.Upcoming;
import com.ixvaria.ui.upcoming.UpcomingTitlesActivity;
import com.pixteradria.mob.R;

import java.util.List;

/**
 * The upcoming titles: poster, title and release date; a tap opens the title's overview.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingViewHolder> {

    /**
     * This stays null until a caller assigns it; the adapter does not call notify when items is
     * assigned.
     */
    public List<Upcoming> items;

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming, parent, false));
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        // The release date is shown as the raw string, with no date formatting.
        holder.title.setText(upcoming.title);
        holder.date.setText(upcoming.releaseDate);
        DecorationUtils.loadImage(holder.poster, upcoming.posterPath);
        // The listener captures this position's Upcoming and uses the tapped view's own Context to
        // start the activity.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, UpcomingTitlesActivity.class);
            intent.putExtra("movie", upcoming);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView title;
        public final TextView date;

        /**
         * The three lookups run once per holder, not once per bind, so binding only sets values.
         */
        public UpcomingViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.upcoming_poster);
            title = view.findViewById(R.id.upcoming_title);
            date = view.findViewById(R.id.upcoming_date);
        }
    }
}
