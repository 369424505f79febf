/*
 * Receives TabLayout select, unselect and reselect events; each callback body is empty, and the
 * constructor stores nothing from the fragment it is given.
 */
package app.ui.genres;

import com.ixvaria.ui.library.LibraryFragment;
import com.google.android.material.tabs.TabLayout;

/*
 * Listener for the tab changes
 */
public class LibraryTabListener implements TabLayout.OnTabSelectedListener {

    public LibraryTabListener(LibraryFragment libraryFragment) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
