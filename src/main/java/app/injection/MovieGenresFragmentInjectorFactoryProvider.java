/*
 * Each get call builds a new MovieGenresFragmentInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class MovieGenresFragmentInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public MovieGenresFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MovieGenresFragmentInjectorFactory();
    }
}
