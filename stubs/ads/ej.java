// Stand-in for the minified name of Google Mobile Ads' wrapper of an AdListener; the loader
// reports through it.
package ads;

import admob.AdEventListener;
import admob.AdLoadError;

public final class ej {
    public final AdEventListener a;

    public ej(AdEventListener listener) {
        this.a = listener;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        a.onAdFailedToLoad(error);
    }
}
