/*
 * Builds the externally opened recipe screen. onCreate reads the key, name and chef extras and
 * lets IxnoroViewerActivity.showIxnoro fill the views. It then reads the recipe's Firestore
 * document once and hands it to RatingStateListener and AdQueryListener. The share button asks
 * IxnoroViewerActivity.shortLink for a link, and loadInterstitialAd picks AdMob or Facebook from a
 * stored flag. The public fields are the state these listeners share with the activity.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.MainActivity;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ixnoro.viewer.FirstInterstitialListener;
import app.ixnoro.viewer.FirstInterstitialLoadCallback;
import app.ixnoro.viewer.FirstShareFailureListener;
import app.ixnoro.viewer.FirstShareSuccessListener;

/**
 * Shows a recipe opened from outside (splash with a key, a notification, a shared link) from its
 * eight extras. Every opener finishes itself, so Back leads to the home screen.
 */
public class FirstIxnoroViewerActivity extends AppCompatActivity {
    public Context appContext;
    public String ixnoroKey, ixnoroName, chefName;
    public Map<String, String> ratingMap;
    public List<Float> ratings = new ArrayList<>();
    public RatingBar ratingBar;
    public View submitButton, questionView;
    public Uri shareLinkUri;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public InterstitialAd interstitialAd;
    public String adImage, adUrl, adName, adKey;
    public Boolean adShown = Boolean.FALSE;

    /**
     * Back always restarts the home screen instead of returning to whatever opened the recipe:
     * CLEAR_TOP drops activities above an existing MainActivity, NEW_TASK lets the start work from
     * any task, and this screen then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before showIxnoro and the findViewById calls below, which
        // all look up its views.
        setContentView(R.layout.activity_ixnoro_viewer);
        appContext = getApplicationContext();
        ixnoroKey = getIntent().getStringExtra("key");
        ixnoroName = getIntent().getStringExtra("name");
        chefName = getIntent().getStringExtra("chef");
        IxnoroViewerActivity.showIxnoro(this);
        // No favourite toggle on this screen.
        findViewById(R.id.save_btn).setVisibility(View.GONE);
        ratingBar = findViewById(R.id.rating_bar);
        submitButton = findViewById(R.id.rating_submit);
        questionView = findViewById(R.id.rating_question);
        // The device's ANDROID_ID is the rater key checked against the Rating map, so a device
        // already present in the map sees no rating controls.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // One read of the recipe document feeds both listeners; nothing is attached for failure,
        // so a failed read leaves the rating bar without a listener and queries no house ads.
        FirebaseFirestore.getInstance().collection("Obsatia").document(ixnoroKey).get()
                .addOnSuccessListener(new RatingStateListener(this, androidId)).addOnSuccessListener(new AdQueryListener(this));
        findViewById(R.id.share_btn).setOnClickListener(v -> IxnoroViewerActivity.shortLink(ixnoroKey)
                .addOnCompleteListener(new FirstShareSuccessListener(this)).addOnFailureListener(new FirstShareFailureListener(this)));
    }

    /**
     * As IxnoroViewerActivity.loadInterstitialAd, with this screen's callbacks (no reload on
     * failure).
     */
    public void loadInterstitialAd() {
        // With no stored interstitialAdMob value the default true picks AdMob; only an explicit
        // false switches to Facebook.
        if (PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("interstitialAdMob", true)) {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_ID", new AdRequest(new AdRequest.Builder()), new FirstInterstitialLoadCallback(this));
        } else {
            interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FirstInterstitialListener(this)).build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed through onBackPressed, so it also goes to the home
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Once the recipe document is read, queries the house ads that are on; FirstIxnoroItemListener
     * shows each in an AdDialog.
     */
    public static class AdQueryListener implements OnSuccessListener<DocumentSnapshot> {
        public final FirstIxnoroViewerActivity activity;

        public AdQueryListener(FirstIxnoroViewerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(DocumentSnapshot result) {
            // The recipe snapshot is not used; it only orders this query after a successful recipe
            // read, and only ads whose status is ok are fetched.
            FirebaseFirestore.getInstance().collection("Ads").document("InterAds").collection("InterAds").whereEqualTo("status", "ok")
                    .get().addOnSuccessListener(new FirstIxnoroItemListener(this));
        }
    }

    /**
     * Reads the recipe's "Rating" map: a ratingKey already in it hides the rating controls,
     * otherwise the bar starts listening for changes.
     */
    public static class RatingStateListener implements OnSuccessListener<DocumentSnapshot> {
        public final FirstIxnoroViewerActivity activity;
        public final String ratingKey;

        public RatingStateListener(FirstIxnoroViewerActivity activity, String ratingKey) {
            this.activity = activity;
            this.ratingKey = ratingKey;
        }

        @Override
        public void onSuccess(DocumentSnapshot document) {
            // Unchecked cast: the Rating field is taken as a String-to-String map; a missing field
            // gives null, which the next line replaces.
            activity.ratingMap = (Map<String, String>) document.get("Rating");
            // A "1" to "0" seed keeps the map non-empty; its zero is skipped when averaging.
            if (activity.ratingMap == null) activity.ratingMap = new HashMap<>();
            if (activity.ratingMap.isEmpty()) activity.ratingMap.put("1", "0");
            // For example, with a map holding just the seed and this device's id absent,
            // RatingChangeListener is attached; once the id is a key, the bar, the question and
            // the submit button are all hidden.
            if (!activity.ratingMap.containsKey(ratingKey)) {
                activity.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
            } else {
                activity.ratingBar.setVisibility(View.GONE);
                activity.questionView.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);
            }
        }
    }
}
