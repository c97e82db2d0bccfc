// Stand-in for Google Mobile Ads' flag registry: load(Context) loads the flags (nothing to load
// here). initializationEnabled is true: initialization is available, so MobileAds.initialize
// completes through the settings manager (see MobileAdsSettings).
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>(Boolean.TRUE);

    private Flags() {}

    public static void load(Context context) {}
}
