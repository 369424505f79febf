// Stand-in for AndroidX RecyclerView's DiffUtil under its shrunk name (g.y.e.g_2), with DiffUtil.ItemCallback as g_2.d_2.
package g.y.e;

import androidx.recyclerview.widget.DiffUtil;

public class g_2 {

    // ItemCallback: a = areContentsTheSame, b = areItemsTheSame
    public abstract static class d_2<T> extends DiffUtil.ItemCallback<T> {

        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
