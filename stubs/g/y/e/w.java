// Stand-in for AndroidX RecyclerView's PagerSnapHelper under its shrunk name (g.y.e.w): a z (SnapHelper) that snaps one page at a time through a real PagerSnapHelper.
package g.y.e;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

// It must be a z as well, so it hands the snapping decisions to the real helper.
public class w extends z {

    final PagerSnapHelper pager = new PagerSnapHelper();

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return pager.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return pager.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return pager.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
