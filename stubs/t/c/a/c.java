// Stand-in for greenrobot EventBus under its shrunk name (t.c.a.c): p = the default instance, c = post.
package t.c.a;

import org.greenrobot.eventbus.EventBus;

public class c extends EventBus {

    public static volatile c p;

    public void c(Object event) {
        post(event);
    }
}
