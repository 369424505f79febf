// Stand-in for RxJava's Schedulers under its shrunk name (n.c.o.h.a_2): b and a() = io.
package n.c.o.h;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {

    public static final Scheduler b = Schedulers.io();

    public static Scheduler a() {
        return Schedulers.io();
    }
}
