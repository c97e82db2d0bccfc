// Stand-in for the minified name of Google Mobile Ads' wrapper of an AdListener; the loader
// reports through it.
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ej {
    public final AdListener a;

    public ej(AdListener listener) {
        this.a = listener;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        a.onAdFailedToLoad(error);
    }
}
