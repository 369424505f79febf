// Stand-in for AndroidX Paging's DataSource under its shrunk name (g.w.e_2), with DataSource.Factory as e_2.a_2.
package g.w;

import androidx.paging.DataSource;

// Implemented by the data sources (g_2), which are real DataSources.
public interface e_2<K, V> {

    // DataSource.Factory: a() creates the next data source.
    abstract class a_2<K, V> extends DataSource.Factory<K, V> {

        public abstract e_2<K, V> a();

        @Override
        @SuppressWarnings("unchecked")
        public DataSource<K, V> create() {
            return (DataSource<K, V>) a();
        }
    }
}
