/*
 * Each get call builds a new TrailerPreviewActivityInjectorFactory tied to the stored AppComponent
 * and returns it as Object for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class TrailerPreviewActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public TrailerPreviewActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TrailerPreviewActivityInjectorFactory();
    }
}
