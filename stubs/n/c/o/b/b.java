// Stand-in for RxJava's Completable under its shrunk name (n.c.o.b.b); wraps a real Completable.
package n.c.o.b;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;

public class b extends Completable {

    public final Completable source;

    public b(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    // fromAction
    public static b a(Action action) {
        return new b(Completable.fromAction(action));
    }

    // subscribeOn
    public b e(Scheduler scheduler) {
        return new b(source.subscribeOn(scheduler));
    }

    // subscribe()
    public n.c.o.c.b b() {
        return new n.c.o.c.b(source.subscribe());
    }
}
