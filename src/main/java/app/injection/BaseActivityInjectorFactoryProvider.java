/*
 * Each get call creates a fresh BaseActivityInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class BaseActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public BaseActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new BaseActivityInjectorFactory();
    }
}
