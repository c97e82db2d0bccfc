// Stand-in for Google Mobile Ads' AdListener (an abstract class of empty callbacks).
package admob;

public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(AdLoadError loadAdError) {}
}
