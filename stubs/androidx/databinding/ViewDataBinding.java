// Stand-in for the data binding runtime's ViewDataBinding, with the members the bindings call under shrunk names (f, n, q, u, k, m, r).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    /** The root view of the layout (mRoot). */
    public final View f;

    public final Object bindingComponent;

    private boolean rebinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.f = root;
    }

    public View getRoot() {
        return f;
    }

    /** inflateInternal: inflates the layout and makes its binding through DataBindingUtil. */
    public static <T extends ViewDataBinding> T n(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                  boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (g.l.f_2) bindingComponent);
    }

    /**
     * mapBindings: slot 0 holds the root; every view below it whose id is in viewsWithIds goes to
     * the slot the map gives for that id (the first such view wins).
     */
    public static Object[] q(Object bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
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
            if (id != View.NO_ID && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index > 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = child;
                }
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /** requestRebind: runs the pending bindings now. */
    public void u() {
        if (rebinding) {
            return;
        }
        rebinding = true;
        try {
            if (m()) {
                k();
            }
        } finally {
            rebinding = false;
        }
    }

    /** executeBindings */
    public abstract void k();

    /** hasPendingBindings */
    public abstract boolean m();

    /** onFieldChange */
    public abstract boolean r(int localFieldId, Object object, int fieldId);
}
