// Stand-in for Google Mobile Ads' client logger: logger the logger, warn a warning.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class ClientLog {
    public static final ClientLogger logger = new ClientLogger();

    private ClientLog() {}

    public static void warn(String message) {
        Log.w(ClientLogger.TAG, message);
    }
}
