/*
 * Handles Facebook interstitial events for FirstIxnoroViewerActivity through its interstitialAd
 * field. A loaded ad is shown at once. An error or a dismissal clears the field, and both log to
 * Firebase Analytics; an error also logs its message under item_name.
 */
package app.ixnoro.viewer;

import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;

/**
 * Listener for the Facebook interstitial held in activity.interstitialAd on
 * FirstIxnoroViewerActivity.
 */
public class FirstInterstitialListener implements InterstitialAdListener {
    public final FirstIxnoroViewerActivity activity;

    public FirstInterstitialListener(FirstIxnoroViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Unlike the IxnoroViewerActivity listener, this one requests no new load after an error.
        activity.interstitialAd = null;
        Bundle bundle = new Bundle();
        bundle.putString("item_name", adError.getErrorMessage());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.appContext);
        firebaseAnalytics.logEvent("InterstitialAdFailedToLoad", bundle);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show() is called on the activity's field rather than on the ad argument, so that field
        // must still hold this ad when loading ends.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd = null;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.appContext);
        firebaseAnalytics.logEvent("interstitial_ad_impression", null);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
