package app.player.listener;

import android.app.Activity;
import android.os.Bundle;

import g.q.n_2;
import g.q.t_2;
import g.q.u_2;

/**
 * Activity that reports its own lifecycle states, stepping each one after the matching super call.
 */
public class LifecycleActivity extends Activity implements t_2 {

    @Override
    public n_2 getLifecycle() {
        // Null until onCreate assigns the registry.
        return lifecycleRegistry;
    }

    public u_2 lifecycleRegistry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry = new u_2(this);
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.g(n_2.b.CREATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.g(n_2.b.DESTROYED);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.d("setCurrentState");
        // Pause steps back to STARTED and stop back to CREATED, undoing resume and start in
        // reverse order.
        lifecycleRegistry.g(n_2.b.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.g(n_2.b.RESUMED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.g(n_2.b.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.d("setCurrentState");
        lifecycleRegistry.g(n_2.b.CREATED);
    }
}
