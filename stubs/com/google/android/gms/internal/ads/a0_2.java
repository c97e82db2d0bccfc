// Stand-in for the minified name of an ad SDK helper: c the package of the app's own browser
// (the context's package), l logs an error.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class a0_2 {
    private a0_2() {}

    public static String c(Context context) {
        return context.getPackageName();
    }

    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
