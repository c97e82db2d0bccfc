// Stand-in for a minified Firebase Messaging continuation: unsubscribe from a topic once the subscriber is ready.
package ads;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class u20 implements SuccessContinuation<FirebaseMessaging, Void> {
    private final String topic;

    /** The int picks the lambda body in the library; unsubscribe is the only one here. */
    public u20(String topic, int which) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        return messaging.unsubscribeFromTopic(topic);
    }
}
