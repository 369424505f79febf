/*
 * Declares typed view references for a media row, which a subclass fills from the inflated layout.
 * A static inflate() is the entry point that creates the row and its binding together.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.item_media_row: a poster with title, genre and overview.
 */
public abstract class MediaItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView genreView;
    public final TextView overviewView;
    public final ImageView posterView;
    public final TextView titleView;

    /**
     * Callers pass views already resolved from the layout. Each one is stored once in a final
     * field, so the references stay fixed for the binding's lifetime.
     */
    public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView genreView
        , TextView overviewView
        , ImageView posterView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.genreView = genreView;
        this.overviewView = overviewView;
        this.posterView = posterView;
        this.titleView = titleView;
    }

    /**
     * Delegates to inflateInternal with the default binding component. Following the
     * LayoutInflater rule, attachToParent true adds the new row to parent at once.
     */
    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_media_row, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
