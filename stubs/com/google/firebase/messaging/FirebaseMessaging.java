// Stand-in for Firebase Messaging's FirebaseMessaging (not served): topic subscriptions are kept in memory; nothing is sent.
package com.google.firebase.messaging;

import j.r.d.r.i_2;
import j.r.d.r.j_2;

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

    public void subscribeToTopic(String topic) {
        new i_2(topic).a(this);
    }

    public void unsubscribeFromTopic(String topic) {
        new j_2(topic).a(this);
    }
}
