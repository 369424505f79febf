// Stand-in for a shrunk helper class (e.a.a.a.g.c) with AndroidX Navigation's findViewNavController (E) and Transformations.switchMap (v0).
package e.a.a.a.g;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import g.q.c0;

public class c {

    // The NavController of the view or of the nearest parent that has one; null if none has.
    public static NavController E(View view) {
        try {
            return Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    // switchMap, its result as a c0 so that the shrunk observe (e) can be called on it.
    public static <X, Y> c0<Y> v0(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        c0<Y> result = new c0<>();
        result.addSource(Transformations.switchMap(source, switchMapFunction), result::setValue);
        return result;
    }
}
