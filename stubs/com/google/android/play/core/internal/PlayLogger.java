// Stand-in for Play Core's logger: printf-style messages to logcat.
package com.google.android.play.core.internal;

import android.util.Log;

public class PlayLogger {
    private final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
