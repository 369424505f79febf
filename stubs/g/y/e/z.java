// Stand-in for AndroidX RecyclerView's SnapHelper under its shrunk name (g.y.e.z).
package g.y.e;

import androidx.recyclerview.widget.SnapHelper;

public abstract class z extends SnapHelper {
}
