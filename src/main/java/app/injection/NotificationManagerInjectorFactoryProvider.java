/*
 * Each get call builds a new NotificationManagerInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class NotificationManagerInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public NotificationManagerInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NotificationManagerInjectorFactory();
    }
}
