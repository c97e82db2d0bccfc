/*
 * Keeps the main activity and a container view id, both final, as a listener for native ad loads.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvevel.wassafatdz.MainActivity;

public class BannerAdCallback implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;
    public final int containerId;

    public BannerAdCallback(MainActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }
}
