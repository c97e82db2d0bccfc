// Stand-in for Google Mobile Ads' FullScreenContentCallback. The stand-in never shows an ad, so
// none of these is ever called.
package com.google.android.gms.ads;

/**
 * The library's callback also has onAdShowedFullScreenContent, absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdDismissedFullScreenContent() {}
}
