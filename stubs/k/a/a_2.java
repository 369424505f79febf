// Stand-in for dagger-android's AndroidInjector under its shrunk name (k.a.a_2).
package k.a;

import dagger.android.AndroidInjector;

public interface a_2<T> extends AndroidInjector<T> {
}
