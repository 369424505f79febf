/*
 * Abstract binding for the downloads screen that holds final references to its app bar, toolbar,
 * header image, list and no-results text. A subclass finds the views and passes them to the
 * constructor, which stores them after ViewDataBinding is set up.
 */
package app.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of R.layout.download_activity: the list of saved downloads.
 */
public abstract class DownloadActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView header;
    public final TextView noResults;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The parameters follow alphabetical field order, so a subclass must pass them in exactly that
     * order. noResults is the only TextView, so it cannot be swapped with another view of the same
     * type.
     */
    public DownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageView header
        , TextView noResults
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.noResults = noResults;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
