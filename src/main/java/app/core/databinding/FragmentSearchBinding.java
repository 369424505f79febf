/*
 * Holds one final reference to each view of the search screen so that callers can use a field
 * instead of calling findViewById. FragmentSearchBindingImpl finds every view once and passes it
 * to the constructor, which stores it after handing the root and the local field count to
 * ViewDataBinding. Nothing here changes a reference later, so each field points at the same view
 * for the whole life of the binding.
 */
package app.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of R.layout.fragment_search: search field, first content grid and result grid.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

    public final ImageView clearSearch;
    public final FrameLayout contentLayout;
    public final FrameLayout frameContainer;
    public final LinearLayout initialLayout;
    public final LinearLayout loadingLayout;
    public final RecyclerView mediaRecyclerView;
    public final LinearLayout noResultsLayout;
    public final LinearLayout resultsLayout;
    public final RecyclerView resultsRecyclerView;
    public final EditText searchInput;
    public final Toolbar toolbar;

    /**
     * The parameters follow the alphabetical order of the fields, not the order of the layout, and
     * the Impl fills each one from a numbered bindings slot. Adding or removing a view means
     * changing this list, the field list and that slot mapping together.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearSearch
        , FrameLayout contentLayout
        , FrameLayout frameContainer
        , LinearLayout initialLayout
        , LinearLayout loadingLayout
        , RecyclerView mediaRecyclerView
        , LinearLayout noResultsLayout
        , LinearLayout resultsLayout
        , RecyclerView resultsRecyclerView
        , EditText searchInput
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearch = clearSearch;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.initialLayout = initialLayout;
        this.loadingLayout = loadingLayout;
        this.mediaRecyclerView = mediaRecyclerView;
        this.noResultsLayout = noResultsLayout;
        this.resultsLayout = resultsLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
