/*
 * Base binding for an episode row. It keeps seven final view references: a download icon, a ripple
 * container, a cover image, number, overview and title labels, and a progress bar. It also
 * inflates the row_seasons layout through the data binding library. The constructor only stores
 * the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.pixteradria.mob.R;

public abstract class EpisodeItemBaseBinding extends ViewDataBinding {

    public final ImageView downloadEpisode;
    public final MaterialRippleLayout episodeLayoutContainer;
    public final ImageView epcover;
    public final TextView epnumber;
    public final TextView epoverview;
    public final TextView eptitle;
    public final ProgressBar resumeProgressBar;

    /**
     * A subclass must pass the views in this parameter order; the first three arguments go to
     * ViewDataBinding unchanged.
     */
    public EpisodeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView downloadEpisode
        , MaterialRippleLayout episodeLayoutContainer
        , ImageView epcover
        , TextView epnumber
        , TextView epoverview
        , TextView eptitle
        , ProgressBar resumeProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadEpisode = downloadEpisode;
        this.episodeLayoutContainer = episodeLayoutContainer;
        this.epcover = epcover;
        this.epnumber = epnumber;
        this.epoverview = epoverview;
        this.eptitle = eptitle;
        this.resumeProgressBar = resumeProgressBar;
    }
    /**
     * Inflates R.layout.row_seasons. The cast throws ClassCastException if inflateInternal returns a binding of
     * another type.
     */
    public static EpisodeItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent() returns null unless an app-wide component has been
        // set, and the row is inflated with whichever it returns.
        return inflateInternal(inflater, R.layout.row_seasons, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
