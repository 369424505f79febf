// Stand-in for AndroidX AppCompatActivity under its shrunk name (g.b.k.f_2); its view model store comes as the shrunk s0.
package g.b.k;

import androidx.appcompat.app.AppCompatActivity;

import g.q.s0;

public class f_2 extends AppCompatActivity {

    s0 viewModelStore;

    // AppCompatActivity's own store, seen as an s0 (both hold the same map).
    @Override
    public s0 getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new s0(super.getViewModelStore());
        }
        return viewModelStore;
    }
}
