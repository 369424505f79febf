// Stand-in for AndroidX ViewModelStore under its shrunk name (g.q.s0); shares the map of the real store it wraps, which `a` exposes.
package g.q;

import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.Field;
import java.util.HashMap;

public class s0 extends ViewModelStore {

    // The store's map from key to view model
    public final HashMap<String, l0> a;

    // Wraps a real store: this one and it hold the same map, so either sees what the other puts
    // and clearing either clears the view models of both.
    @SuppressWarnings("unchecked")
    public s0(ViewModelStore store) {
        try {
            Field map = ViewModelStore.class.getDeclaredField("mMap");
            map.setAccessible(true);
            HashMap<String, l0> shared = (HashMap<String, l0>) map.get(store);
            map.set(this, shared);
            a = shared;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ViewModelStore has no map to share", e);
        }
    }
}
