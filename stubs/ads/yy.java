// Stand-in for the minified name of Google Mobile Ads' wrapper of an OnNativeAdLoadedListener.
// No native ad ever loads, so it is never called.
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class yy {
    public yy(NativeAd.OnNativeAdLoadedListener listener) {}
}
