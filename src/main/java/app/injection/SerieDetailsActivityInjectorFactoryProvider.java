/*
 * Each get call builds a new SerieDetailsActivityInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class SerieDetailsActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public SerieDetailsActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SerieDetailsActivityInjectorFactory();
    }
}
