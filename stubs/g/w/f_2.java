// Stand-in for AndroidX Paging's LivePagedListBuilder under its shrunk name (g.w.f_2): the constructor builds, `b` is the LiveData of pages.
package g.w;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;

import java.util.concurrent.Executor;

public class f_2<K, V> {

    public final LiveData<i_2<V>> b;

    // The real builder loads on the fetch executor and notifies on the main thread executor,
    // which is what the callers pass (ArchTaskExecutor's IO and main executors).
    public f_2(Executor computeExecutor, K initialKey, DataSource.Factory<K, V> factory, i_2.d_2 config,
               Executor notifyExecutor, Executor fetchExecutor) {
        b = Transformations.map(new LivePagedListBuilder<>(factory, config.config)
                .setInitialLoadKey(initialKey)
                .setFetchExecutor(fetchExecutor)
                .build(), i_2::new);
    }
}
