// Shared by the ad stand-ins (AdMob, Facebook Audience Network) and the Play Core stand-ins: no
// ad ever fills. A load's failure is posted to the main looper DELAY_MS later, never reported
// inside the load call, so callers that load again on every failure retry once per delay
// instead of recursing.
package stubs.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class NoFill {
    /** How long a load takes to fail. */
    public static final long DELAY_MS = 30_000L;

    private static Handler handler;

    private NoFill() {}

    /** The one main-looper handler. */
    public static synchronized Handler main() {
        Looper looper = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != looper) {
            handler = new Handler(looper);
        }
        return handler;
    }

    /** Runs {@code failure} on the main looper DELAY_MS from now, posted under {@code token}. */
    public static void later(Object token, Runnable failure) {
        main().postAtTime(failure, token, SystemClock.uptimeMillis() + DELAY_MS);
    }

    /** Runs {@code r} on the main looper, after the current call returns. */
    public static void post(Runnable r) {
        main().post(r);
    }
}
