// Stand-in for AndroidX ViewModelProvider.OnRequeryFactory under its shrunk name (g.q.r0); the real one is package-private.
package g.q;

import androidx.lifecycle.ViewModel;

public class r0 {

    // Told about a view model that was found in the store again; nothing to do by default.
    public void onRequery(ViewModel viewModel) {
    }
}
