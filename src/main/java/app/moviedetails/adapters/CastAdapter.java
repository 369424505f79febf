/*
 * Binds a list of cast members to a RecyclerView, each row showing a profile picture and the
 * member's name.
 */
package app.moviedetails.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CastItemBinding;
import app.prefs.SettingsPrefs;
import app.util.DecorationUtils;
import com.ixvaria.data.model.credits.Cast;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside after construction; until it is set, the adapter reports zero rows.
     */
    public List<Cast> casts;
    public SettingsPrefs settings;

    public CastAdapter(SettingsPrefs settings) {
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return casts != null ? casts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always succeeds because onCreateViewHolder only ever creates CastViewHolder
        // instances.
        CastViewHolder castViewHolder = (CastViewHolder) holder;
        final Cast cast = casts.get(position);
        // The image URL is the stored cover prefix with profilePath appended, for example "base/"
        // plus "p.jpg" gives "base/p.jpg". loadSettings re-reads every preference on each bind.
        // With no prefix stored, the URL starts with the text "null".
        DecorationUtils.loadImage(castViewHolder.binding.castpic, settings.loadSettings().imdbCoverPath + cast.profilePath);
        castViewHolder.binding.castName.setText(cast.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        CastItemBinding binding = CastItemBinding.inflate(inflater, parent, false);
        return new CastViewHolder(binding);
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {
        public final CastItemBinding binding;

        public CastViewHolder(CastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
