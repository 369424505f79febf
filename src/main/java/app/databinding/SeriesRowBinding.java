/*
 * Exposes the container, poster, title and year views of the series_row layout as final fields.
 * The concrete subclass supplies them through the constructor, and inflate is how callers build
 * one from a LayoutInflater with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.series_row: a series poster with its labels.
 */
public abstract class SeriesRowBinding extends ViewDataBinding {

    public final LinearLayout seriesContainer;
    public final ImageView seriesPoster;
    public final TextView seriesTitle;
    public final TextView seriesYear;

    /**
     * seriesTitle and seriesYear are adjacent TextViews, so a swapped pair still compiles. The
     * subclass takes them from slots 2 and 3.
     */
    public SeriesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout seriesContainer
        , ImageView seriesPoster
        , TextView seriesTitle
        , TextView seriesYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seriesContainer = seriesContainer;
        this.seriesPoster = seriesPoster;
        this.seriesTitle = seriesTitle;
        this.seriesYear = seriesYear;
    }

    public static SeriesRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.series_row, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
