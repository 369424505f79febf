/*
 * Base binding for the main screen that stores five final view references: an app bar, a logo
 * image, a tab layout, a toolbar and a ViewPager2. The constructor receives them from a subclass
 * and only assigns them; this class declares no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ImageView logoImage;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Arguments are matched by position, so a subclass must pass the five views in this order
     * after the three ViewDataBinding arguments.
     */
    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageView logoImage
        , TabLayout tabLayout
        , Toolbar toolbar
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.logoImage = logoImage;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
