// Stand-in for a Firebase Messaging continuation: subscribe to a topic once the subscriber is ready.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class TopicSubscribeContinuation implements SuccessContinuation<FirebaseMessaging, Void> {
    private final String topic;

    /** The int picks the lambda body in the library; subscribe is the only one here. */
    public TopicSubscribeContinuation(String topic, int which) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        return messaging.subscribeToTopic(topic);
    }
}
