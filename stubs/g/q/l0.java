// Stand-in for AndroidX ViewModel under its shrunk name (g.q.l0); onCleared is public because the inlined store lookups call it.
package g.q;

import androidx.lifecycle.ViewModel;

public abstract class l0 extends ViewModel {

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
