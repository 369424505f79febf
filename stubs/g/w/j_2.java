// Stand-in for AndroidX Paging's PagedListAdapter under its shrunk name (g.w.j_2): a RecyclerView adapter over its differ `a`; b = getItem, c = submitList.
package g.w;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

// The real adapter keeps its differ package-private, so this one holds its own, as `a`.
public abstract class j_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final a_2<T> a;

    protected j_2(DiffUtil.ItemCallback<T> diffCallback) {
        a = new a_2<>(this, diffCallback);
    }

    public void submitList(i_2<T> list) {
        a.submitList(list == null ? null : list.list);
    }

    // submitList
    public void c(i_2<T> list) {
        submitList(list);
    }

    // getItem
    public T b(int position) {
        return a.getItem(position);
    }

    @Override
    public int getItemCount() {
        return a.getItemCount();
    }
}
