package app.ui.genres;

import com.ixvaria.ui.library.LibraryFragment;
import com.google.android.material.tabs.TabLayout;

/*
 * Listener for the tab changes
 */
public class LibraryTabListener implements TabLayout.d_2 {

    public LibraryTabListener(LibraryFragment libraryFragment) {
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {

    }
}
