// Stand-in for javax.inject.Provider under its shrunk name (o.a.a_2).
package o.a;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
