// Stand-in for AndroidX Lifecycle under its shrunk name (g.q.n_2), with its State enum as n_2.b.
package g.q;

import androidx.lifecycle.Lifecycle;

public abstract class n_2 extends Lifecycle {

    // Lifecycle.State
    public enum b {
        DESTROYED(Lifecycle.State.DESTROYED),
        CREATED(Lifecycle.State.CREATED),
        STARTED(Lifecycle.State.STARTED),
        RESUMED(Lifecycle.State.RESUMED);

        public final Lifecycle.State state;

        b(Lifecycle.State state) {
            this.state = state;
        }
    }
}
