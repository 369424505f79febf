// Stand-in for RxJava's Observable under its shrunk name (n.c.o.b.g_2); wraps a real Observable.
package n.c.o.b;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

public class g_2<T> extends Observable<T> {

    public final Observable<T> source;

    public g_2(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    // subscribeOn
    public g_2<T> g(Scheduler scheduler) {
        return new g_2<>(source.subscribeOn(scheduler));
    }

    // observeOn
    public g_2<T> d(Scheduler scheduler) {
        return new g_2<>(source.observeOn(scheduler));
    }

    // cache
    public g_2<T> c() {
        return new g_2<>(source.cache());
    }

    // subscribe(onNext, onError)
    public n.c.o.c.b e(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new n.c.o.c.b(source.subscribe(onNext, onError));
    }

    // subscribe(observer)
    public void b(i_2<? super T> observer) {
        source.subscribe(observer);
    }
}
