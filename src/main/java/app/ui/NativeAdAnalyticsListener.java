/*
 * Tracks the native home ad: a load failure stores false under "nativeHomeAdMob" in the activity's
 * shared preferences, and a click logs a native_ad_clicked analytics event.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.MainActivity;

public class NativeAdAnalyticsListener extends AdListener {

    public final MainActivity activity;

    public NativeAdAnalyticsListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        activity.sharedPreferences.edit().putBoolean("nativeHomeAdMob", false).apply();
    }

    @Override
    public void onAdClicked() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity.context);
        mFirebaseAnalytics.logEvent("native_ad_clicked", null);
    }

}
