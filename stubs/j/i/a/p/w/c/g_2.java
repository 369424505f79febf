// Stand-in for Glide's BitmapTransitionOptions under its shrunk name (j.i.a.p.w.c.g_2): b = withCrossFade. The real class is final, so this wraps one.
package j.i.a.p.w.c;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class g_2 {

    public final BitmapTransitionOptions options;

    public g_2(BitmapTransitionOptions options) {
        this.options = options;
    }

    public static g_2 b() {
        return new g_2(BitmapTransitionOptions.withCrossFade());
    }
}
