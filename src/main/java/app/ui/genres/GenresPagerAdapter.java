/*
 * Serves ViewPager2 pages from a list of fragments that callers fill, and the list's size sets the
 * page count.
 */
package app.ui.genres;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for a ViewPager2 holding a list of fragments
 */
public class GenresPagerAdapter extends FragmentStateAdapter {


    /**
     * Callers add fragments here before the pager asks for pages. A fragment's index in this list
     * is its page position.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public GenresPagerAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle
    ) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        // Returns the stored instance rather than a new one, so i must be below fragments.size()
        // or get throws.
        return fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
