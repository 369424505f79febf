/*
 * Builds the library screen as a three-page ViewPager2 under a TabLayout. A pager adapter holds
 * movie, series and genre fragments in that order, and a TabLayoutMediator names the tabs by
 * position. The toolbar and header come from DecorationUtils, and tab selections go to a
 * LibraryTabListener that holds this fragment. The fragment empties the options menu, answers the
 * up button by starting BaseActivity, and drops the pager adapter and binding when its view is
 * destroyed.
 */
package com.ixvaria.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvaria.di.Injectable;
import com.ixvaria.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pixteradria.mob.R;

import app.repository.SettingsSource;
import app.databinding.MainBaseBinding;
import app.ui.genres.GenresFragment;
import app.ui.genres.LibraryTabListener;
import app.ui.genres.MovieGenresFragment;
import app.ui.genres.GenresPagerAdapter;
import app.ui.genres.SeriesGenresFragment;
import app.util.DecorationUtils;

public class LibraryFragment extends Fragment implements Injectable {
    public SettingsSource contentSource;
    public MainBaseBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.browse_fragment, container, false);

        DecorationUtils.setupToolbar(((AppCompatActivity) getActivity()), binding.toolbar, null);

        DecorationUtils.setupHeader(binding.appBarLayout);

        ViewPager2 viewPager = binding.viewPager;
        // Uses the child fragment manager and this fragment's lifecycle, so the pages live and die
        // with this fragment rather than the activity.
        GenresPagerAdapter genresPagerAdapter = new GenresPagerAdapter(getChildFragmentManager(),getLifecycle());
        final MovieGenresFragment movieFragment = new MovieGenresFragment();
        // The order of adds fixes the pager positions: 0 movies, 1 series, 2 GenresFragment,
        // matching the tab titles below.
        genresPagerAdapter.fragments.add(movieFragment);
        final SeriesGenresFragment seriesFragment = new SeriesGenresFragment();
        genresPagerAdapter.fragments.add(seriesFragment);
        final GenresFragment animeFragment = new GenresFragment();
        genresPagerAdapter.fragments.add(animeFragment);
        viewPager.setAdapter(genresPagerAdapter);
        // With three pages and a limit of 2, every page is kept around any current one: from
        // position 0, pages 1 and 2 are both within reach, so none is recreated while swiping.
        viewPager.setOffscreenPageLimit(2);
        genresPagerAdapter.notifyDataSetChanged();

        // Attach the mediator that keeps the tabs and the pager in sync
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Any position other than 0 or 1 is labelled "KIDS", which with three pages is only
            // position 2.
            if (position == 0) {
                tab.setText("FILMOVI");
            } else if (position == 1) {
                tab.setText("SERIJE");
            } else {
                tab.setText("KIDS");
            }

        }).attach();

        TabLayout tabs = binding.tabLayout;
        LibraryTabListener tabListener = new LibraryTabListener(this);
        tabs.addOnTabSelectedListener(tabListener);
        // Lets this fragment's onPrepareOptionsMenu run, which it uses to empty the menu.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.viewPager.setSaveFromParentEnabled(true);
        // Clearing the adapter and binding after the view goes keeps the fragment from holding on
        // to destroyed views while it waits on the back stack.
        binding.viewPager.setAdapter(null);
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing BaseActivity in the task are
        // finished. Without FLAG_ACTIVITY_SINGLE_TOP, a standard-mode instance is itself finished
        // and started again.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every item, including the My List and Settings items that BaseActivity inflates,
        // while this fragment is shown.
        menu.clear();
    }

}
