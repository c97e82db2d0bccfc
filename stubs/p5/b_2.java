// Stand-in for the minified name of Google Mobile Ads' InterstitialAdLoadCallback:
// a(LoadAdError) failed, b(ad) loaded (the ad is a a_2).
package p5;

public abstract class b_2 {
    public void a(h5.j_2 error) {}

    public void b(Object ad) {}
}
