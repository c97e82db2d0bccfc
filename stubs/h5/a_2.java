// Stand-in for the minified name of Google Mobile Ads' AdError: its code (a), the one thing the
// app reads.
package h5;

public class a_2 {
    /** The code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int a;

    public a_2(int code) {
        this.a = code;
    }
}
