// Stand-in for Google Mobile Ads' local ad loader builder: it keeps the ad listener; build()
// builds the loader (AdLoaderClient).
package com.google.android.gms.ads.internal;

public class LocalAdLoaderBuilder implements AdLoaderBuilderClient {
    public AdListenerWrapper adListener;

    public LocalAdLoaderBuilder() {
        this(null);
    }

    public LocalAdLoaderBuilder(String adUnitId) {}

    @Override
    public void forNativeAd(NativeAdLoadedListenerWrapper listener) {}

    @Override
    public void withAdListener(AdListenerWrapper listener) {
        this.adListener = listener;
    }

    @Override
    public AdLoaderClient build() {
        return new AdLoaderClient(this);
    }
}
