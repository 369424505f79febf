// Stand-in for dagger-android's HasAndroidInjector under its shrunk name (k.a.c): d = androidInjector.
package k.a;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface c extends HasAndroidInjector {

    a_2<Object> d();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return d();
    }
}
