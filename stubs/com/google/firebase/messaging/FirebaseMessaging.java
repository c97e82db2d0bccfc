// Stand-in for Firebase Messaging (a FirebaseApp component): topic subscriptions kept in memory.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    private final Set<String> topics = new TreeSet<>();
    /** The topics subscriber, ready once registration is done (on the main looper). */
    public final h7.t_2<FirebaseMessaging> topicsSubscriberTask = stubs.Network.later(() -> this);

    FirebaseMessaging(FirebaseApp app) {}

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().components.get(FirebaseMessaging.class);
    }

    public h7.t_2<Void> subscribeToTopic(String topic) {
        return stubs.Network.later(() -> {
            topics.add(topic);
            return null;
        });
    }

    public h7.t_2<Void> unsubscribeFromTopic(String topic) {
        return stubs.Network.later(() -> {
            topics.remove(topic);
            return null;
        });
    }

    /** The topics this app is subscribed to. */
    public static Set<String> subscribedTopics() {
        return Collections.unmodifiableSet(getInstance().topics);
    }
}
