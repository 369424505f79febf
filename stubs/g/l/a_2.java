// Stand-in for the data binding runtime's BaseObservable under its shrunk name (g.l.a).
package g.l;

import androidx.databinding.BaseObservable;

public class a_2 extends BaseObservable {
}
