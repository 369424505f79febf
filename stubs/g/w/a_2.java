// Stand-in for AndroidX Paging's AsyncPagedListDiffer under its shrunk name (g.w.a_2): f is the current list, g_4 the snapshot shown while a new list is diffed.
package g.w;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class a_2<T> extends AsyncPagedListDiffer<T> {

    public i_2<T> f;
    public i_2<T> g_4;

    public a_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        super(adapter, diffCallback);
        // Once a list is in place (at once, or when its diff is done) the snapshot is gone.
        addPagedListListener((previous, current) -> {
            f = current == null ? null : new i_2<>(current);
            g_4 = null;
        });
    }

    @Override
    public void submitList(PagedList<T> pagedList) {
        submitList(pagedList, null);
    }

    @Override
    public void submitList(PagedList<T> pagedList, Runnable commitCallback) {
        super.submitList(pagedList, commitCallback);
        // While the new list is diffed, the differ shows a snapshot of the old one.
        PagedList<T> shown = getCurrentList();
        if (shown != null && shown != pagedList) {
            f = null;
            g_4 = new i_2<>(shown);
        }
    }
}
