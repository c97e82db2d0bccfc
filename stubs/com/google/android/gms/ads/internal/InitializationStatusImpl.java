// Stand-in for Google Mobile Ads' InitializationStatus implementation.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class InitializationStatusImpl implements InitializationStatus {
    public InitializationStatusImpl(MobileAdsSettings settings) {}
}
