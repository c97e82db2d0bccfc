// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener. No native ad ever
// loads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
    }
}
