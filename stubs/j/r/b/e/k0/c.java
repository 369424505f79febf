// Stand-in for Material's TabLayoutMediator under its shrunk name (j.r.b.e.k0.c); the callers do its attach themselves with these fields, nested classes and a() (populate tabs).
package j.r.b.e.k0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class c {

    // TabConfigurationStrategy: sets up the tab of a page
    public interface b {
        void a(TabLayout.Tab tab, int position);
    }

    public final TabLayout a;
    public final ViewPager2 b;
    public final boolean c;                        // rebuild the tabs when the adapter's data changes
    public final boolean d;                        // smooth scroll on tab selection
    public final b e;
    public RecyclerView.Adapter<?> f;
    public boolean g;                              // attached
    public c_2 h;
    public d_2 i;
    public RecyclerView.AdapterDataObserver j;

    public c(TabLayout tabLayout, ViewPager2 viewPager, b strategy) {
        a = tabLayout;
        b = viewPager;
        c = true;
        d = true;
        e = strategy;
    }

    // Rebuilds the tabs from the pager's adapter and selects the pager's current page.
    public void a() {
        a.removeAllTabs();
        if (f == null) {
            return;
        }
        int count = f.getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = a.newTab();
            e.a(tab, position);
            a.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(b.getCurrentItem(), a.getTabCount() - 1);
            if (current != a.getSelectedTabPosition()) {
                a.selectTab(a.getTabAt(current));
            }
        }
    }

    // Page changes move the tab indicator and select the tab of the page.
    public static class c_2 extends ViewPager2.OnPageChangeCallback {
        final WeakReference<TabLayout> tabLayout;
        int previousState;
        int state;

        public c_2(TabLayout tabLayout) {
            this.tabLayout = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrollStateChanged(int newState) {
            previousState = state;
            state = newState;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout layout = tabLayout.get();
            if (layout != null) {
                // While settling from a tab click the selected text stays; the indicator follows
                // the scroll unless the pager is settling without having been dragged.
                boolean updateText = state != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING;
                boolean updateIndicator = !(state == ViewPager2.SCROLL_STATE_SETTLING && previousState == ViewPager2.SCROLL_STATE_IDLE);
                layout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout layout = tabLayout.get();
            if (layout != null && layout.getSelectedTabPosition() != position && position < layout.getTabCount()) {
                boolean updateIndicator = state == ViewPager2.SCROLL_STATE_IDLE
                        || (state == ViewPager2.SCROLL_STATE_SETTLING && previousState == ViewPager2.SCROLL_STATE_IDLE);
                layout.selectTab(layout.getTabAt(position), updateIndicator);
            }
        }
    }

    // A tab selection shows its page.
    public static class d_2 implements TabLayout.OnTabSelectedListener {
        final ViewPager2 viewPager;
        final boolean smoothScroll;

        public d_2(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    // Any change of the adapter's data rebuilds the tabs.
    public class a_2 extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            a();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            a();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            a();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            a();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            a();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            a();
        }
    }
}
