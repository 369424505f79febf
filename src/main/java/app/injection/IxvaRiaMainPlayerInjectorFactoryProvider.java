/*
 * Each get call builds a new IxvaRiaMainPlayerInjectorFactory tied to the stored AppComponent and
 * returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class IxvaRiaMainPlayerInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public IxvaRiaMainPlayerInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new IxvaRiaMainPlayerInjectorFactory();
    }
}
