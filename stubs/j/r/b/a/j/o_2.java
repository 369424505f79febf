// Stand-in for dagger-android's AndroidInjection under its shrunk name (j.r.b.a.j.o_2): E0 = inject.
package j.r.b.a.j;

import android.app.Activity;

import dagger.android.AndroidInjection;

public class o_2 {

    public static void E0(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
