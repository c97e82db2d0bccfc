// Stand-in for the ad SDK's native-ad controller: the delegate that handles clicks, the view
// host, the executor gestures run on, and the status listener.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class NativeAdController {
    public Delegate delegate;
    public AdViewHost viewHost;
    public Executor executor;
    public final StatusHolder statusHolder = new StatusHolder();

    public interface Delegate {
        void cancelPendingClick();

        void setClickListener(ClickListener listener);

        boolean isClickGestureEnabled();

        void performClickGesture(boolean direct);
    }

    public static final class StatusHolder {
        public final AtomicReference<StatusListener> listener = new AtomicReference<>();
    }
}
