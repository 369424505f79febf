// Stand-in for dagger-android's DispatchingAndroidInjector under its shrunk name (k.a.b). The real class is final, so this wraps one.
package k.a;

import dagger.android.DispatchingAndroidInjector;

public class b<T> implements a_2<T> {

    public final DispatchingAndroidInjector<T> injector;

    public b(DispatchingAndroidInjector<T> injector) {
        this.injector = injector;
    }

    @Override
    public void inject(T instance) {
        injector.inject(instance);
    }
}
