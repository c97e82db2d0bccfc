// Stand-in for the minified name of Google Mobile Ads' local ad loader builder: it keeps the ad
// listener; b() builds the loader (xm).
package ads;

public class ym implements wk {
    public ej adListener;

    public ym() {
        this(null);
    }

    public ym(String adUnitId) {}

    @Override
    public void h1(yy listener) {}

    @Override
    public void j1(ej listener) {
        this.adListener = listener;
    }

    @Override
    public xm b() {
        return new xm(this);
    }
}
