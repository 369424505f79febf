// Stand-in for AndroidX RecyclerView's DefaultItemAnimator under its shrunk name (g.y.e.f_2).
package g.y.e;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class f_2 extends DefaultItemAnimator {
}
