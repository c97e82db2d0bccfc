// Stand-in for the minified name of Google Mobile Ads' FullScreenContentCallback. The stand-in
// never shows an ad, so none of these is ever called. As used by the app: a clicked?, b failed
// to show, c impression, d dismissed.
package h5;

public abstract class i_2 {
    public void a() {}

    public void b(a_2 adError) {}

    public void c() {}

    public void d() {}
}
