// Stand-in for AndroidX ViewModelProvider.KeyedFactory under its shrunk name (g.q.p0); the real one is package-private.
package g.q;

import androidx.lifecycle.ViewModel;

public abstract class p0 extends r0 implements o0 {

    public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        throw new UnsupportedOperationException("create(String, Class<?>) must be called on implementations of KeyedFactory");
    }
}
