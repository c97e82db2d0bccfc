// Stand-in for the minified name of Google Mobile Ads' wrapper of an OnNativeAdLoadedListener.
// No native ad ever loads, so it is never called.
package ads;

public final class yy {
    public yy(nativeads.NativeAds.LoadedListener listener) {}
}
