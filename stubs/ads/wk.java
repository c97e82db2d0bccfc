// Stand-in for the minified name of Google Mobile Ads' ad loader builder interface:
// h1 forNativeAd, j1 withAdListener, b build.
package ads;

public interface wk {
    void h1(yy nativeAdLoadedListener);

    void j1(ej adListener);

    xm b();
}
