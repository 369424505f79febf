/*
 * Each get call builds a new EditProfileActivityInjectorFactory tied to the stored AppComponent
 * and returns it as Object for casting.
 */
package app.injection;

import javax.inject.Provider;

public final class EditProfileActivityInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public EditProfileActivityInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new EditProfileActivityInjectorFactory();
    }
}
