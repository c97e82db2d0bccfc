// Stand-in for the ad SDK's logging helper (to logcat, tag "Ads"); no handler is set.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

import ads.LogHandler;

public class AdLog {
    public static LogHandler handler;

    public static void log(String message) { Log.i("Ads", message); }
    public static void debug(String message) { Log.d("Ads", message); }
    public static void warn(String message) { Log.w("Ads", message); }
    public static void error(String message) { Log.e("Ads", message); }

    public static void logException() {
        Log.e("Ads", "", new Exception());
    }
}
