// Stand-in for the destination listener that AndroidX NavigationUI.setupWithNavController adds for a BottomNavigationView, under its shrunk name (g.v.v.b); a = onDestinationChanged.
package g.v.v;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

// Checks the menu item of the destination reached (or of a graph that holds it); once the view
// is gone it takes itself off the controller.
public class b implements NavController.OnDestinationChangedListener {

    public final WeakReference<BottomNavigationView> view;
    public final NavController navController;

    public b(WeakReference<BottomNavigationView> view, NavController navController) {
        this.view = view;
        this.navController = navController;
    }

    public void a(NavController controller, NavDestination destination, Bundle arguments) {
        BottomNavigationView navView = view.get();
        if (navView == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        a(controller, destination, arguments);
    }
}
