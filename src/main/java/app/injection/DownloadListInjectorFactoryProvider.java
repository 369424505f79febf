/*
 * Each get call creates a fresh DownloadListInjectorFactory as an inner object of the stored
 * AppComponent, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class DownloadListInjectorFactoryProvider implements Provider<Object> {
    private final AppComponent component;

    public DownloadListInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new DownloadListInjectorFactory();
    }
}
