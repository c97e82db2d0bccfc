// Stand-in for the minified name of Google Mobile Ads' client logger instance (o5.s0_2.a).
package ads;

public final class ka1 {
    public static final String TAG = "Ads";
}
