// Stand-in for Google Mobile Ads' wrapper of an OnNativeAdLoadedListener. No native ad ever
// loads, so it is never called.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {}
}
