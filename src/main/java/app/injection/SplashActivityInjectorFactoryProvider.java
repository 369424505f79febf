/*
 * Each get call builds a new SplashActivityInjectorFactory tied to the stored AppComponent and
 * returns it as Object for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class SplashActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public SplashActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SplashActivityInjectorFactory();
    }
}
