// Stand-in for the minified name of Google Mobile Ads' client singletons holder: f the instance,
// b its client API factory.
package ads;

public final class gk {
    public static final gk f = new gk();

    public final ek b = new ek();

    private gk() {}
}
