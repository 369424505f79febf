/*
 * Holds one final reference to each view of the upcoming list screen, set once by the constructor.
 * FragmentUpcomingBindingImpl looks the views up and passes them in. The root FrameLayout is
 * stored here as container, so the base class alone reaches the whole tree.
 */
package app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.fragment_upcoming: the list of upcoming titles.
 */
public abstract class FragmentUpcomingBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final TextView emptyView;
    public final ImageView header;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The parameters are in the alphabetical order of the fields. The Impl supplies each one from
     * a fixed bindings slot, so the two must change together.
     */
    public FragmentUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LinearLayout contentLayout
        , TextView emptyView
        , ImageView header
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
