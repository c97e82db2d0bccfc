// Stand-in for Google Mobile Ads' AdListener (an abstract class of empty callbacks).
package admob;

public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(AdLoadError loadAdError) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
