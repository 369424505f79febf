package app.injection;

import javax.inject.Provider;

public final class GenresFragment2InjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public GenresFragment2InjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new GenresFragment2InjectorFactory();
    }
}
