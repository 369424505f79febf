// Stand-in for AndroidX ViewModelProvider.Factory under its shrunk name (g.q.o0).
package g.q;

import androidx.lifecycle.ViewModelProvider;

public interface o0 extends ViewModelProvider.Factory {
}
