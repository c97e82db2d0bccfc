// Stand-in for Play Core's logger under a second name: the same logger as PlayLogger.
package ads;

import android.util.Log;

import com.google.android.play.core.internal.PlayLogger;

public class Logger extends PlayLogger {
    private final String tag;

    public Logger(String tag) {
        super(tag);
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
