package app.ixnoro.viewer;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

/**
 * Handles the load result for the activity's interstitial. On success admobInterstitialAd holds
 * the ad; on failure it is set to null.
 */
public class IxnoroInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final IxnoroViewerActivity activity;

    public IxnoroInterstitialLoadCallback(IxnoroViewerActivity activity) {
        super();
        this.activity = activity;
    }


    /**
     * Every failure immediately requests another load, and nothing here limits how many attempts
     * follow. The integer error code is logged under "item_name".
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.admobInterstitialAd = null;
        activity.loadInterstitialAd();
        Bundle bundle = new Bundle();
        bundle.putInt("item_name", error.getCode());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.appContext);
        firebaseAnalytics.logEvent("InterstitialAdFailedToLoad", bundle);
    }

    /**
     * The ad is stored on the activity before show() and setFullScreenContentCallback() are
     * called on it, and it gets its own IxnoroInterstitialCallback that points back here.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.admobInterstitialAd = interstitialAd;
        activity.admobInterstitialAd.show(activity);
        activity.admobInterstitialAd.setFullScreenContentCallback(new IxnoroInterstitialCallback(this));
    }
}
