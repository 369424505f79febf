/*
 * Each get call builds a new LibraryFragmentInjectorFactory tied to the stored AppComponent and
 * returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class LibraryFragmentInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public LibraryFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LibraryFragmentInjectorFactory();
    }
}
