// Stand-in for the ad SDK's chain fallback: tells the listener of a failure and goes on with no
// value.
package ads;

import com.google.android.gms.internal.ads.Futures;

public class FailureFallback {
    private final FutureListener listener;

    public FailureFallback(FutureListener listener) {
        this.listener = listener;
    }

    public PendingFuture apply(Throwable error) {
        listener.onError(error);
        return Futures.immediateFuture(null);
    }
}
