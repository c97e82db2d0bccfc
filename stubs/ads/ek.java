// Stand-in for the minified name of Google Mobile Ads' client API factory (gk.f.b).
package ads;

public final class ek {
}
