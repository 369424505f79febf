// Stand-in for Firebase Messaging's topic subscribe step under its shrunk name (j.r.d.r.i): adds its topic to FirebaseMessaging's topics.
package j.r.d.r;

import com.google.firebase.messaging.FirebaseMessaging;

public final class i_2 {

    public final String a;

    public i_2(String topic) {
        this.a = normalize(topic);
    }

    public void a(FirebaseMessaging messaging) {
        messaging.topics.add(a);
    }

    /** Topics may be named with or without the "/topics/" prefix. */
    static String normalize(String topic) {
        if (topic == null) throw new IllegalArgumentException("Topic name is null");
        String name = topic.startsWith("/topics/") ? topic.substring("/topics/".length()) : topic;
        if (!name.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return name;
    }
}
