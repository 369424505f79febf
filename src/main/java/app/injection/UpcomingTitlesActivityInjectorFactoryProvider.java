/*
 * Each get call builds a new UpcomingTitlesActivityInjectorFactory tied to the stored AppComponent
 * and returns it as Object for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class UpcomingTitlesActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public UpcomingTitlesActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new UpcomingTitlesActivityInjectorFactory();
    }
}
