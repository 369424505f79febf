// Stand-in for RxAndroid's AndroidSchedulers under its shrunk name (n.c.o.a.a.a_2): b() = mainThread.
package n.c.o.a.a;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class a_2 {

    public static Scheduler b() {
        return AndroidSchedulers.mainThread();
    }
}
