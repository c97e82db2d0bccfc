package app.ixnoro.viewer;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Per-ad event handler for IxnoroViewerActivity; it keeps the load callback only to reach that
 * activity.
 */
public class IxnoroInterstitialCallback extends h5.i_2 {
    public final IxnoroInterstitialLoadCallback owner;

    public IxnoroInterstitialCallback(IxnoroInterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a() {}

    @Override
    public void b(h5.a_2 adError) {}

    @Override
    public void c() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(owner.activity.appContext);
        firebaseAnalytics.a("interstitial_ad_impression", null);
    }

    /**
     * Nulls the activity's adLoader, the same field that was set when this ad loaded.
     */
    @Override
    public void d() {
        owner.activity.adLoader = null;
    }

}
