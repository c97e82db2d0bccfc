// Stand-in for the minified name of Google Mobile Ads' InitializationStatus implementation.
package pc;


import ads.sm;

public final class c_2 implements l5.b_2 {
    public c_2(sm settings) {}
}
