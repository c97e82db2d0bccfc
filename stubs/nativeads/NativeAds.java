// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener. No native ad ever
// loads.
package nativeads;

public abstract class NativeAds {
    public interface LoadedListener {
    }
}
