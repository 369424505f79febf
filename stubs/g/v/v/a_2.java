// Stand-in for the item listener that AndroidX NavigationUI.setupWithNavController sets on a BottomNavigationView, under its shrunk name (g.v.v.a_2).
package g.v.v;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class a_2 implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final NavController navController;

    public a_2(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
