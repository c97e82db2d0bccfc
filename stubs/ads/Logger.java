// Stand-in for Play Core's logger: formatted messages to logcat under its tag.
package ads;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) { Log.i(tag, String.format(format, args)); }
    public void debug(String format, Object... args) { Log.d(tag, String.format(format, args)); }
    public void error(String format, Object... args) { Log.e(tag, String.format(format, args)); }
}
