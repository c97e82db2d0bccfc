// Stand-in for Play Services' thread helper.
package threading;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {}

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
