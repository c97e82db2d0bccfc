// Stand-in for Google Mobile Ads' client logger instance (ClientLog.logger).
package com.google.android.gms.ads.internal;

public final class ClientLogger {
    public static final String TAG = "Ads";
}
