// Stand-in for RxJava's Consumer under its shrunk name (n.c.o.e.c).
package n.c.o.e;

import io.reactivex.rxjava3.functions.Consumer;

public interface c<T> extends Consumer<T> {
}
