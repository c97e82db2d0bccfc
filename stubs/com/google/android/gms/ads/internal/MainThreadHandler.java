// Stand-in for Google Mobile Ads' main-thread handler holder: handler posts to the main looper.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {}
}
