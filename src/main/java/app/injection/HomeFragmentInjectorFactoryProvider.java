/*
 * Each get call creates a fresh HomeFragmentInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeFragmentInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public HomeFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new HomeFragmentInjectorFactory();
    }
}
