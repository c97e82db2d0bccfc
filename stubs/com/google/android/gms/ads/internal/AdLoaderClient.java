// Stand-in for Google Mobile Ads' ad loader client: loadAd(request) loads. No ad ever fills: the
// builder's ad listener gets onAdFailedToLoad(no fill) on the main looper NoFill.DELAY_MS later,
// never inside the call.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import stubs.ads.NoFill;

public class AdLoaderClient {
    public final LocalAdLoaderBuilder builder;

    public AdLoaderClient(LocalAdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        NoFill.later(this, new Runnable() {
            @Override
            public void run() {
                AdListenerWrapper listener = builder.adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
