// Stand-in for ExoPlayer's player-message delivery.
package ads;

import com.google.android.gms.internal.ads.zzgg;

public class MessageDeliverer {
    public static void deliver(QueuedMessage message) throws zzgg {
        message.handle();
    }
}
