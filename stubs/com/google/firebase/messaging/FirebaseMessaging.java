// Stand-in for Firebase Messaging (a FirebaseApp component): topic subscriptions kept in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseMessaging {
    private final Set<String> topics = new TreeSet<>();
    /** The topics subscriber, ready once registration is done (on the main looper). */
    public final Task<FirebaseMessaging> topicsSubscriberTask = stubs.Network.later(() -> this);

    FirebaseMessaging(FirebaseApp app) {}

    public static FirebaseMessaging getInstance() {
        return FirebaseApp.getInstance().components.get(FirebaseMessaging.class);
    }

    /**
     * The topic only goes into the in-memory set here; the library registers the subscription with
     * the server.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return stubs.Network.later(() -> {
            topics.add(topic);
            return null;
        });
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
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
