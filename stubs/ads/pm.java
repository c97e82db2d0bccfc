// Stand-in for the minified name of Google Mobile Ads' AdRequest data, built from om.
package ads;


public final class pm {
    public pm(om builder) {}
}
