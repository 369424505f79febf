/*
 * Builds the injection graph once at process start and routes every inject request through one
 * DispatchingAndroidInjector. onCreate must create appComponent, then read the injector from it,
 * and only then register the watcher, because the watcher's callbacks read androidInjector. The
 * watcher hooks into each FragmentActivity's fragment manager as that activity is created, so the
 * activities need no injection code for their fragments.
 */
package com.pixteradria.mob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvaria.di.Injectable;

import app.injection.AppComponent;
import app.injection.module.AppModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The manifest's Application: creates the object graph and hands out its injectors. Activities
 * and the messaging service inject themselves (AndroidInjection); fragments that implement
 * Injectable are injected here when they attach.
 */
public class IxvaRiaApp extends Application implements HasAndroidInjector {

    /**
     * Set only in onCreate; it is null before that runs.
     */
    public AppComponent appComponent;
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(new AppModule(), this);
        androidInjector = appComponent.getDispatchingAndroidInjector();
        // A single watcher instance serves every activity and reads the outer androidInjector
        // field at each callback.
        registerActivityLifecycleCallbacks(new FragmentInjection());
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns null if called before onCreate has stored the injector.
        return androidInjector;
    }

    /**
     * Watches each FragmentActivity's fragments and injects the Injectable ones before onAttach.
     */
    public final class FragmentInjection extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            // Fragments that do not implement Injectable are skipped and receive nothing from the
            // graph.
            if (f instanceof Injectable) {
                androidInjector.inject(f);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // The true flag registers recursively, so fragments nested inside other fragments are
            // injected too. A plain Activity has no support fragment manager and is skipped.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        /**
         * The remaining activity callbacks are only there because the interface requires them;
         * they do nothing.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
