/*
 * Each get call creates a fresh ExtraActivityInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ExtraActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public ExtraActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ExtraActivityInjectorFactory();
    }
}
