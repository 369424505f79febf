// Stand-in for the data binding runtime's DataBindingUtil under its shrunk name (g.l.g): e = setContentView, c = inflate, b = default component.
package g.l;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class g_2 {

    /** The default binding component; none is set in this app. */
    public static f_2 b;

    public static <T extends ViewDataBinding> T e(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, b);
    }
}
