// Stand-in for Google Mobile Ads' ad loader builder interface: forNativeAd, withAdListener, build.
package com.google.android.gms.ads.internal;

public interface AdLoaderBuilderClient {
    void forNativeAd(NativeAdLoadedListenerWrapper nativeAdLoadedListener);

    void withAdListener(AdListenerWrapper adListener);

    AdLoaderClient build();
}
