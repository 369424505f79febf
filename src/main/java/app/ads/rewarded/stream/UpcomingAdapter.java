/*
 * Shows Upcoming items in the stream card layout. Each bind loads the poster with Glide and sets
 * the title, and a tap starts UpcomingTitlesActivity with the whole item as the "movie" extra. The
 * items and context are public fields that the caller must assign before the list is shown.
 */
package app.ads.rewarded.stream;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvaria.data.model.upcoming.Upcoming;
import com.ixvaria.ui.upcoming.UpcomingTitlesActivity;
import com.pixteradria.mob.R;

import app.databinding.ItemStreamBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

import java.util.List;

/**
 * The upcoming titles row: poster and title of each; a tap opens the title's details.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingViewHolder> {

    /**
     * A null list reports a count of 0, so binding never indexes it.
     */
    public List<Upcoming> items;
    /**
     * Needed by both Glide and startActivity; it must be set before the first bind.
     */
    public Context context;
    public UserPrefs userPrefs;
    public TokenPrefs tokenPrefs;
    public SettingsPrefs settingsPrefs;
    public SharedPreferences sharedPreferences;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public UpcomingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the holder's view itself.
        return new UpcomingViewHolder(ItemStreamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingViewHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        // Loads the poster as a bitmap, center-cropped, with the app background color shown until
        // it arrives. The request is tied to the adapter's context, not the parent's.
        Glide.with(context)
                .asBitmap().load(upcoming.posterPath)
                .centerCrop().placeholder(R.color.app_background)
                .into(holder.binding.streamImage);
        holder.binding.streamTitle.setText(upcoming.title);
        // The Upcoming travels as an Intent extra under the key "movie", so its type must be
        // Parcelable or Serializable for this to compile.
        holder.binding.streamItem.setOnClickListener(v ->
                context.startActivity(new Intent(context, UpcomingTitlesActivity.class).putExtra("movie", upcoming)));
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only wraps the binding.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final ItemStreamBinding binding;

        public UpcomingViewHolder(ItemStreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
