// Stand-in for the data binding runtime's ObservableField under its shrunk name (g.l.j): b = value, j = set.
package g.l;

import androidx.databinding.BaseObservable;

public class j_2<T> extends BaseObservable {

    public T b;

    public j_2() {
    }

    public j_2(T value) {
        b = value;
    }

    public void j(T value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
