/*
 * Holds the main activity's BottomNavigationView, passed in once by MainActivityBindingImpl and
 * kept for the life of the binding.
 */
package app.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of R.layout.activity_main: the bottom navigation under the nav host.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
