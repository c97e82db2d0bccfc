package app.ixnoro.viewer;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

/**
 * Handles the load result for the activity's interstitial. On success adLoader holds the ad; on
 * failure it is set to null.
 */
public class IxnoroInterstitialLoadCallback extends p5.b_2 {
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
    public void a(h5.j_2 error) {
        activity.adLoader = null;
        activity.loadInterstitialAd();
        Bundle bundle = new Bundle();
        bundle.putInt("item_name", error.a);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity.appContext);
        firebaseAnalytics.a("InterstitialAdFailedToLoad", bundle);
    }

    /**
     * The ad is stored on the activity before d() and b() are called on it, and it gets its own
     * IxnoroInterstitialCallback that points back here.
     */
    @Override
    public void b(Object loadedAd) {
        p5.a_2 interstitialAd = (p5.a_2) loadedAd;
        activity.adLoader = interstitialAd;
        activity.adLoader.d(activity);
        activity.adLoader.b(new IxnoroInterstitialCallback(this));
    }
}
