// Stand-in for a Firebase Messaging continuation: unsubscribe from a topic once the subscriber is ready.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class TopicUnsubscribeContinuation implements SuccessContinuation<FirebaseMessaging, Void> {
    private final String topic;

    /** The int picks the lambda body in the library; unsubscribe is the only one here. */
    public TopicUnsubscribeContinuation(String topic, int which) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        return messaging.unsubscribeFromTopic(topic);
    }
}
