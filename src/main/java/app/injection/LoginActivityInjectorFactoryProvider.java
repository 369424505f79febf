/*
 * Each get call creates a fresh LoginActivityInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class LoginActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public LoginActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new LoginActivityInjectorFactory();
    }
}
