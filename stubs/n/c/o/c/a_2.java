// Stand-in for RxJava's CompositeDisposable under its shrunk name (n.c.o.c.a_2): b = add, d = dispose.
package n.c.o.c;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class a_2 {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void d() {
        disposables.dispose();
    }
}
