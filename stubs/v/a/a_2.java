// Stand-in for Timber under its shrunk name (v.a.a_2): c logs at debug; a and d, called where errors are caught, log at error.
package v.a;

import timber.log.Timber;

public class a_2 {

    public static void c(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void d(String message, Object... args) {
        Timber.e(message, args);
    }
}
