// Stand-in for the data binding runtime's ViewDataBinding, with the members the bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    /** The root view of the layout. */
    private final View mRoot;

    public final Object bindingComponent;

    private boolean rebinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Inflates the layout and makes its binding through DataBindingUtil. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Slot 0 holds the root; every view below it whose id is in viewsWithIds goes to
     * the slot the map gives for that id (the first such view wins).
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int id = child.getId();
            // Only ids are matched here; the data binding runtime also places views by their
            // binding tags and included layouts.
            if (id != View.NO_ID && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index > 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = child;
                }
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** Runs the pending bindings now. */
    public void requestRebind() {
        if (rebinding) {
            return;
        }
        // This stub runs executeBindings at once on the calling thread; the data binding runtime
        // schedules the rebind for a later frame instead.
        rebinding = true;
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            rebinding = false;
        }
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}
