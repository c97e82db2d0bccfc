// Stand-in for the minified name of Google Mobile Ads' ad loader: R0(request) loads. No ad ever
// fills: the builder's ad listener gets onAdFailedToLoad(no fill) on the main looper
// NoFill.DELAY_MS later, never inside the call.
package ads;

import stubs.ads.NoFill;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class xm {
    public final ym a;

    public xm(ym builder) {
        this.a = builder;
    }

    public void R0(AdRequest request) {
        NoFill.later(this, new Runnable() {
            @Override
            public void run() {
                ej listener = a.adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
