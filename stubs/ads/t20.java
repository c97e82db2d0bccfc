// Stand-in for a minified Firebase Messaging continuation: subscribe to a topic once the subscriber is ready.
package ads;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class t20 implements SuccessContinuation<FirebaseMessaging, Void> {
    private final String topic;

    /** The int picks the lambda body in the library; subscribe is the only one here. */
    public t20(String topic, int which) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        return messaging.subscribeToTopic(topic);
    }
}
