// Stand-in for AndroidX ActivityCompat under its shrunk name (g.i.e.a_2): e = requestPermissions, f = requireViewById.
package g.i.e;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class a_2 extends ActivityCompat {

    public static void e(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static View f(Activity activity, int id) {
        return requireViewById(activity, id);
    }
}
