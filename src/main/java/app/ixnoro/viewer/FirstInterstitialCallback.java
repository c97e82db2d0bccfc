package app.ixnoro.viewer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Per-ad event handler for FirstIxnoroViewerActivity; it keeps the load callback only to reach
 * that activity.
 */
public class FirstInterstitialCallback extends FullScreenContentCallback {
    public final FirstInterstitialLoadCallback owner;

    public FirstInterstitialCallback(FirstInterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdImpression() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity.appContext);
        firebaseAnalytics.logEvent("interstitial_ad_impression", null);
    }

    /**
     * Nulls the activity's admobInterstitialAd, the same field that was set when this ad loaded.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.admobInterstitialAd = null;
    }

}
