// Stand-in for AndroidX LifecycleOwner under its shrunk name (g.q.t_2).
package g.q;

import androidx.lifecycle.LifecycleOwner;

public interface t_2 extends LifecycleOwner {

    @Override
    n_2 getLifecycle();
}
