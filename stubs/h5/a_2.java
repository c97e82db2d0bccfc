// Stand-in for the minified name of Google Mobile Ads' AdError: a code, message and domain.
package h5;

public class a_2 {
    /** The code AdMob reports when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DOMAIN = "com.google.android.gms.ads";

    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + a + ", message=" + b + ", domain=" + c + "}";
    }
}
