/*
 * Each get call creates a fresh PaymentInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public PaymentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PaymentInjectorFactory();
    }
}
