// Stand-in for RxJava's Observer under its shrunk name (n.c.o.b.i_2): a = onSubscribe.
package n.c.o.b;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public interface i_2<T> extends Observer<T> {

    void a(n.c.o.c.b disposable);

    @Override
    default void onSubscribe(Disposable disposable) {
        a(new n.c.o.c.b(disposable));
    }
}
