/*
 * Each get call builds a new SeriesGenresFragmentInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class SeriesGenresFragmentInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public SeriesGenresFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SeriesGenresFragmentInjectorFactory();
    }
}
