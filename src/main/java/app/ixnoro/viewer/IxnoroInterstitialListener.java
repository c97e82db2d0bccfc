/*
 * Handles Facebook interstitial events for IxnoroViewerActivity through its interstitialAd field.
 * A loaded ad is shown at once. A dismissal clears the field and logs to Firebase Analytics. An
 * error clears the field, asks the activity for a new load and logs the error message under
 * item_name.
 */
package app.ixnoro.viewer;

import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

/**
 * Listener for the Facebook interstitial held in activity.interstitialAd on IxnoroViewerActivity.
 */
public class IxnoroInterstitialListener implements InterstitialAdListener {
    public final IxnoroViewerActivity activity;

    public IxnoroInterstitialListener(IxnoroViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.interstitialAd = null;
        // Each error leads straight to another load request, with no delay or retry count kept in
        // this listener.
        activity.loadInterstitialAd();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", adError.getErrorMessage());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.appContext);
        firebaseAnalytics.logEvent("InterstitialAdFailedToLoad", bundle);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show() is called on the activity's field rather than on the ad argument, so that field
        // must hold this ad when loading ends.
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
