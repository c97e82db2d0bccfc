// Stand-in for the minified name of Google Mobile Ads' client logger: a the logger, e warning.
package o5;

import android.util.Log;

import ads.ka1;

public final class s0_2 {
    public static final ka1 a = new ka1();

    private s0_2() {}

    public static void e(String message) {
        Log.w(ka1.TAG, message);
    }
}
