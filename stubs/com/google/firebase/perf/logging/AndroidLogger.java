// Stand-in for Firebase Performance's AndroidLogger: logs through delegate while enabled.
package com.google.firebase.perf.logging;

/**
 * Writes at info level to a java.util.logging logger, where the real logger writes to Logcat.
 */
public class AndroidLogger {
    private static final AndroidLogger instance = new AndroidLogger();

    public boolean enabled;
    public final java.util.logging.Logger delegate = java.util.logging.Logger.getLogger("perf");

    public static AndroidLogger getInstance() {
        return instance;
    }

    public void log(String message) {
        if (enabled) {
            delegate.info(message);
        }
    }
}
