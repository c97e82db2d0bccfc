/*
 * Shows a second native banner ad, held in activity.nativeAd2, inside the container whose id was
 * given at construction. Only the load callback has a body, so errors, media downloads, clicks and
 * impressions change nothing.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.telvevel.wassafatdz.MainActivity;

public class SecondBannerAdListener implements NativeAdListener {

    public final MainActivity activity;
    public final int containerId;

    public SecondBannerAdListener(MainActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad currently held by the activity is shown
        NativeBannerAd nativeAd = activity.nativeAd2;
        // Events from any other ad instance, or ones arriving while nativeAd2 is null, return
        // early and add nothing.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        View adView = NativeBannerAdView.render(activity, nativeAd, NativeBannerAdView.Type.HEIGHT_100);
        LinearLayout nativeAdContainer = activity.findViewById(containerId);
        nativeAdContainer.addView(adView);
        // Each matching load adds one more child to the container, and the container is made
        // visible only after the view has been added.
        nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
