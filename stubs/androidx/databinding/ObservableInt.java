// Stand-in for the data binding runtime's ObservableInt, with its shrunk members (b = value, j = set).
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    public int b;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        b = value;
    }

    public void j(int value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
