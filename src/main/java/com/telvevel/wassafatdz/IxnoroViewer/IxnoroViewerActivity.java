/*
 * Builds the recipe screen opened from the app's own lists. onCreate reads the extras, fills the
 * views through showIxnoro and keeps a live watch on this device's favourites document for the
 * save button. It also reads the recipe document once for RatingLoadListener and AdQueryListener.
 * showIxnoro and shortLink are package-static so FirstIxnoroViewerActivity reuses them. Unlike
 * that screen, Back keeps its default behaviour and returns to the opener.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ixnoro.viewer.FavoriteStatusListener;
import app.ixnoro.viewer.IxnoroFailureListener;
import app.ixnoro.viewer.IxnoroInterstitialListener;
import app.ixnoro.viewer.IxnoroInterstitialLoadCallback;
import app.ixnoro.viewer.IxnoroShareSuccessListener;
import app.ixnoro.viewer.RatingLoadListener;

/**
 * Shows a recipe opened from a recipe grid (IxnoroClickListener): its fields come from the
 * intent's extras; the save button, the rating and the house ads follow Firestore.
 */
public class IxnoroViewerActivity extends AppCompatActivity {
    public Context appContext;
    public String ixnoroKey, ixnoroName, chefName;
    public Button saveButton;
    public List<String> favIds;
    public Map<String, String> ratingMap;
    public List<Float> ratings = new ArrayList<>();
    public RatingBar ratingBar;
    public View questionView, submitButton;
    public Uri shareLinkUri;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public InterstitialAd interstitialAd;
    public String adImage, adUrl, adName, adKey;
    public Boolean adShown = Boolean.FALSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixnoro_viewer);
        appContext = getApplicationContext();
        ixnoroKey = getIntent().getStringExtra("key");
        ixnoroName = getIntent().getStringExtra("name");
        chefName = getIntent().getStringExtra("chef");
        showIxnoro(this);
        ratingBar = findViewById(R.id.rating_bar);
        saveButton = findViewById(R.id.save_btn);
        questionView = findViewById(R.id.rating_question);
        submitButton = findViewById(R.id.rating_submit);
        // Favourites and ratings are kept per device, under its ANDROID_ID.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Activity-scoped snapshot listener: Firestore detaches it when the activity stops, and
        // FavoriteStatusListener runs again each time the favourites document changes.
        db.collection("UsersFavData").document(androidId).addSnapshotListener(this, new FavoriteStatusListener(this));
        // Both success listeners receive the same single read of the recipe document; with no
        // failure listener, a failed read sets up neither the rating state nor the house ads.
        db.collection("Obsatia").document(ixnoroKey).get().addOnSuccessListener(new RatingLoadListener(this, androidId)).addOnSuccessListener(new AdQueryListener(this));
        // Each tap requests a fresh short link; IxnoroShareSuccessListener handles completion and
        // IxnoroFailureListener handles failure.
        findViewById(R.id.share_btn).setOnClickListener(v -> shortLink(ixnoroKey)
                .addOnCompleteListener(new IxnoroShareSuccessListener(this)).addOnFailureListener(new IxnoroFailureListener(this)));
    }

    /**
     * Fills the recipe views of either viewer from its extras; video is the bare YouTube id.
     */
    static void showIxnoro(AppCompatActivity activity) {
        // Needs the activity's layout already set: it looks up the toolbar and text views, and
        // getSupportActionBar is non-null only because the toolbar was installed just before.
        Intent intent = activity.getIntent();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The title and the name view both show the name extra; a missing extra leaves them blank.
        actionBar.setTitle(intent.getStringExtra("name"));
        ((TextView) activity.findViewById(R.id.ixnoro_name)).setText(intent.getStringExtra("name"));
        ((TextView) activity.findViewById(R.id.ixnoro_chef)).setText(intent.getStringExtra("chef"));
        ((TextView) activity.findViewById(R.id.ixnoro_desc)).setText(intent.getStringExtra("desc"));
        ((TextView) activity.findViewById(R.id.ixnoro_makadir)).setText(intent.getStringExtra("makadir"));
        ((TextView) activity.findViewById(R.id.ixnoro_steps)).setText(intent.getStringExtra("ixnoro"));
        // For example, video abc123 is shown as the youtu.be link ending in /abc123, while a null
        // or empty extra leaves the field blank instead of showing a bare prefix.
        String video = intent.getStringExtra("video");
        ((TextView) activity.findViewById(R.id.ixnoro_video)).setText(video == null || video.isEmpty() ? "" : "https://youtu.be/" + video);
        // Picasso fetches the image extra asynchronously into the header image view.
        Picasso.get().load(intent.getStringExtra("image")).into((ImageView) activity.findViewById(R.id.ixnoro_image));
    }

    /**
     * Asks for a short link to the recipe's deep link, the form MainActivity opens.
     */
    static Task<ShortDynamicLink> shortLink(String key) {
        // The key is concatenated into the long link's query unencoded, and callers attach their
        // own listeners to the returned task, as both viewers' share buttons do.
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse("https://recipelink.example/?key=" + key)).buildShortDynamicLink();
    }

    /**
     * Loads an interstitial from AdMob or, when the daily flag is off, from Facebook; the
     * callbacks show it once loaded.
     */
    public void loadInterstitialAd() {
        // An absent preference defaults to true, so AdMob is used unless the flag was stored as
        // false; the Facebook path keeps the new ad object in interstitialAd.
        if (PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("interstitialAdMob", true)) {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_ID", new AdRequest(new AdRequest.Builder()), new IxnoroInterstitialLoadCallback(this));
        } else {
            interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new IxnoroInterstitialListener(this)).build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as Back, which here returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Once the recipe document is read, queries the house ads that are on; IxnoroItemListener
     * shows each in an AdDialog.
     */
    public static class AdQueryListener implements OnSuccessListener<DocumentSnapshot> {
        public final IxnoroViewerActivity activity;

        public AdQueryListener(IxnoroViewerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(DocumentSnapshot result) {
            // The recipe snapshot is ignored; the listener only delays the ad query until the
            // recipe read succeeds.
            FirebaseFirestore.getInstance().collection("Ads").document("InterAds").collection("InterAds").whereEqualTo("status", "ok")
                    .get().addOnSuccessListener(new IxnoroItemListener(this));
        }
    }
}
