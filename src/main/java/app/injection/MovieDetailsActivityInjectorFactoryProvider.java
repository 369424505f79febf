/*
 * Each get call builds a new MovieDetailsActivityInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class MovieDetailsActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public MovieDetailsActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MovieDetailsActivityInjectorFactory();
    }
}
