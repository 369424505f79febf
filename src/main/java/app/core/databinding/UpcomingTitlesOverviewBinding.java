/*
 * Holds the views of the screen for one upcoming title: two images, four texts and a toolbar.
 * UpcomingTitlesOverviewBindingImpl passes them in once, and the references never change after
 * that.
 */
package app.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.upcoming_titles_overview: poster, title, type, release and overview.
 */
public abstract class UpcomingTitlesOverviewBinding extends ViewDataBinding {

    public final ImageView header;
    public final TextView infoText;
    public final TextView overviewText;
    public final ImageView posterImage;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final TextView typeText;

    /**
     * The parameters follow the alphabetical order of the fields, and the Impl fills each one from
     * a fixed bindings slot.
     */
    public UpcomingTitlesOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView header
        , TextView infoText
        , TextView overviewText
        , ImageView posterImage
        , TextView titleText
        , Toolbar toolbar
        , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.infoText = infoText;
        this.overviewText = overviewText;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.typeText = typeText;
    }
}
