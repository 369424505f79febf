// Stand-in for the data binding runtime's ObservableBoolean, with its shrunk members (b = value, j = set).
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    public boolean b;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        b = value;
    }

    public void j(boolean value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
