// Stand-in for an ad SDK helper: ownBrowserPackage the package of the app's own browser (the
// context's package), logError logs an error.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class SdkUtil {
    private SdkUtil() {}

    public static String ownBrowserPackage(Context context) {
        return context.getPackageName();
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
