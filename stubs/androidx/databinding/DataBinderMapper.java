// Stand-in for the data binding runtime's DataBinderMapper: finds the binding class for a layout.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Returns the binding of the layout whose root is view, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
