// Stand-in for the minified name of Google Mobile Ads' flag registry: c(Context) loads the flags
// (nothing to load here). n3 is true: initialization is available, so MobileAds.initialize
// completes through the settings manager (see sm).
package ads;

import android.content.Context;

public final class wn {
    public static final rn<Boolean> n3 = new rn<>(Boolean.TRUE);

    private wn() {}

    public static void c(Context context) {}
}
