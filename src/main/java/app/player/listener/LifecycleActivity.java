/*
 * Turns a plain Activity into a LifecycleOwner by driving a LifecycleRegistry by hand from each
 * lifecycle callback. Start and resume raise the state, while pause and stop lower it back down.
 */
package app.player.listener;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleActivity extends Activity implements LifecycleOwner {

    @Override
    public Lifecycle getLifecycle() {
        // Returns null if called before onCreate has created the registry.
        return lifecycleRegistry;
    }

    public LifecycleRegistry lifecycleRegistry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry is built only after super.onCreate, and observers added earlier have
        // nowhere to register.
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing lowers the state from RESUMED to STARTED rather than to any pause state.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping lowers the state to CREATED, the state before STARTED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }
}
