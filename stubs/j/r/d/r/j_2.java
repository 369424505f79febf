// Stand-in for Firebase Messaging's topic unsubscribe step under its shrunk name (j.r.d.r.j): removes its topic from FirebaseMessaging's topics.
package j.r.d.r;

import com.google.firebase.messaging.FirebaseMessaging;

public final class j_2 {

    public final String a;

    public j_2(String topic) {
        this.a = i_2.normalize(topic);
    }

    public void a(FirebaseMessaging messaging) {
        messaging.topics.remove(a);
    }
}
