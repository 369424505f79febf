// Stand-in for AndroidX Paging's PageKeyedDataSource under its shrunk name (g.w.g_2): i/j/k are loadAfter/loadBefore/loadInitial.
package g.w;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

public abstract class g_2<K, V> extends PageKeyedDataSource<K, V> implements g.w.e_2<K, V> {

    // LoadParams
    public static class f_2<K> {
        public final K a;

        public f_2(K key) {
            a = key;
        }
    }

    // LoadInitialParams
    public static class e_2<K> {
    }

    // LoadCallback: a(data, adjacentPageKey) = onResult
    public static class a_2<K, V> {
        public final LoadCallback<K, V> callback;

        public a_2(LoadCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K adjacentPageKey) {
            callback.onResult(data, adjacentPageKey);
        }
    }

    // LoadInitialCallback: a(data, previousPageKey, nextPageKey) = onResult
    public static class c<K, V> {
        public final LoadInitialCallback<K, V> callback;

        public c(LoadInitialCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }

    // loadAfter
    public abstract void i(f_2<K> params, a_2<K, V> callback);

    // loadBefore
    public abstract void j(f_2<K> params, a_2<K, V> callback);

    // loadInitial
    public abstract void k(e_2<K> params, c<K, V> callback);

    @Override
    public final void loadInitial(@NonNull LoadInitialParams<K> params, @NonNull LoadInitialCallback<K, V> callback) {
        k(new e_2<>(), new c<>(callback));
    }

    @Override
    public final void loadBefore(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        j(new f_2<>(params.key), new a_2<>(callback));
    }

    @Override
    public final void loadAfter(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        i(new f_2<>(params.key), new a_2<>(callback));
    }
}
