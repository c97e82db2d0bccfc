// Stand-in for the minified name of Google Mobile Ads' InterstitialAd: d(Activity) show,
// b(FullScreenContentCallback). load() never fills: the callback's a(LoadAdError) is called on
// the main looper NoFill.DELAY_MS later, so an instance never exists.
package p5;

import android.app.Activity;
import android.content.Context;

import ads.pm;
import stubs.ads.NoFill;

public abstract class a_2 {
    /** InterstitialAd.load(context, adUnitId, request, callback); request is new pm(new om()). */
    public static void load(Context context, String adUnitId, pm request, final b_2 callback) {
        NoFill.later(callback, new Runnable() {
            @Override
            public void run() {
                callback.a(h5.j_2.noFill());
            }
        });
    }

    public abstract void b(h5.i_2 callback);

    public abstract void d(Activity activity);
}
