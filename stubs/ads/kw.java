// Stand-in for the minified name of Google Mobile Ads' mediation adapter creator. There are no
// adapters.
package ads;

public final class kw {
}
