// Stand-in for RxJava's Disposable under its shrunk name (n.c.o.c.b); wraps a real Disposable.
package n.c.o.c;

import io.reactivex.rxjava3.disposables.Disposable;

public class b implements Disposable {

    public final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
