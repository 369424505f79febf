// Stand-in for AndroidX Navigation's NavBackStackEntry under its shrunk name (g.v.e_2): a = destination, b_3 = arguments. The real class is final, so this wraps one.
package g.v;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

public class e_2 {

    public final NavBackStackEntry entry;
    public final NavDestination a;
    public final Bundle b_3;

    public e_2(NavBackStackEntry entry) {
        this.entry = entry;
        a = entry.getDestination();
        b_3 = entry.getArguments();
    }
}
