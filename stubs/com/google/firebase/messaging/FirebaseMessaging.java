// Stand-in for Firebase Messaging's FirebaseMessaging (not served): topic subscriptions are kept in memory; nothing is sent.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The topics this app is subscribed to, without the "/topics/" prefix. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Returns nothing here; Firebase returns a Task that completes once the subscription is
     * confirmed.
     */
    public void subscribeToTopic(String topic) {
        topics.add(normalize(topic));
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(normalize(topic));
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
