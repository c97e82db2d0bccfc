// Stand-in for ExoPlayer's PlayerMessage: handled by its target when delivered.
package ads;

import com.google.android.gms.internal.ads.zzgg;

public interface QueuedMessage {
    void handle() throws zzgg;
}
