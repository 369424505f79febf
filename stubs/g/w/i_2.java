// Stand-in for AndroidX Paging's PagedList under its shrunk name (g.w.i_2): a list view of a real PagedList, with PagedList.Config as i_2.d_2.
package g.w;

import androidx.paging.PagedList;

import java.util.AbstractList;

// The real PagedList cannot be subclassed outside its package, so this wraps one.
public class i_2<T> extends AbstractList<T> {

    public final PagedList<T> list;

    public i_2(PagedList<T> list) {
        this.list = list;
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    // PagedList.Config(pageSize, prefetchDistance, enablePlaceholders, initialLoadSizeHint, maxSize)
    public static class d_2 {
        public final PagedList.Config config;

        public d_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            config = new PagedList.Config.Builder()
                    .setPageSize(pageSize)
                    .setPrefetchDistance(prefetchDistance)
                    .setEnablePlaceholders(enablePlaceholders)
                    .setInitialLoadSizeHint(initialLoadSizeHint)
                    .setMaxSize(maxSize)
                    .build();
        }
    }
}
