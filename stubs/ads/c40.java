// Stand-in for the minified name of Google Mobile Ads' main-thread handler holder: b posts to
// the main looper.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class c40 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private c40() {}
}
