// Stand-in for AndroidX LifecycleRegistry under its shrunk name (g.q.u_2); wraps a real registry.
package g.q;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class u_2 extends n_2 {

    public final LifecycleRegistry registry;

    public u_2(LifecycleOwner owner) {
        registry = new LifecycleRegistry(owner);
    }

    // enforceMainThreadIfNeeded: the named method may only be called on the main thread.
    public void d(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    // setCurrentState
    public void g(n_2.b state) {
        registry.setCurrentState(state.state);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        registry.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        registry.removeObserver(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return registry.getCurrentState();
    }
}
