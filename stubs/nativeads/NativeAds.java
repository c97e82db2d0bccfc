// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener. No native ad ever
// loads. onNativeAdLoaded is a default method because app.ui.BannerAdCallback (first commit)
// implements LoadedListener without it.
package nativeads;

public abstract class NativeAds {
    public abstract void destroy();

    public interface LoadedListener {
        default void onNativeAdLoaded(NativeAds nativeAd) {}
    }
}
