// Stand-in for Google Mobile Ads' AdListener (an abstract class of empty callbacks).
package com.google.android.gms.ads;

/**
 * Only two callbacks here; the library's AdListener also has onAdLoaded, onAdOpened, onAdClosed
 * and onAdImpression.
 */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
