/*
 * Tests IxnoroViewerActivity and the grid tap that opens it. Its static helpers are shared with
 * FirstIxnoroViewerActivityTest. put and field write and read Firestore, idling so each call's
 * task completes. count tallies logged analytics events, intent builds the recipe extras, and open
 * builds a viewer and idles. The tests cover visit counters, the save toggle, rating, sharing,
 * house and interstitial ads, and offline behaviour.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapters.IxnoroAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IxnoroViewerActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes keys and values in alternating order and merges them into the document, then idles so
     * the write is done before the caller reads.
     */
    static void put(String collection, String id, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        FirebaseFirestore.getInstance().collection(collection).document(id).set(m, SetOptions.merge());
        idle(10);
    }

    /**
     * The 10 ms idle completes the read task first; getResult on a task that has not completed
     * would throw. A field the document lacks comes back as null.
     */
    static Object field(String collection, String id, String name) {
        Task<DocumentSnapshot> t = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle(10);
        return t.getResult().get(name);
    }

    /**
     * Counts every logged event with this name since the last reset; the Bundle parameters are not
     * checked.
     */
    static int count(String event) {
        int n = 0;
        for (Pair<String, android.os.Bundle> e : FirebaseAnalytics.loggedEvents()) if (e.first.equals(event)) n++;
        return n;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The extras IxnoroClickListener puts, as a test can give them without a grid. */
    static Intent intent(Class<?> cls, String key) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("key", key)
                .putExtra("name", "شوربة").putExtra("chef", "الشاف أمين").putExtra("desc", "سهلة")
                .putExtra("makadir", "عدس").putExtra("ixnoro", "اطبخ").putExtra("video", "abcdefghijk")
                .putExtra("image", "https://img.example/k1.jpg");
    }

    /**
     * The 100 ms idle lets Firestore reads, the favourites listener and the ad lookups deliver
     * before the test checks anything.
     */
    static IxnoroViewerActivity open(String key) {
        IxnoroViewerActivity a = Robolectric.buildActivity(IxnoroViewerActivity.class,
                intent(IxnoroViewerActivity.class, key)).setup().get();
        idle(100);
        return a;
    }

    @Test
    public void gridTapOpensRecipeCountsVisitAndClick() {
        // Visit counts of 5 and 2; opening the recipe must raise each by one, to 6 and 3.
        put("Obsatia", "k1", "key", "k1", "visitcount", 5L);
        put("WeekObsatia", "k1", "key", "k1", "visitcount", 2L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Obsatia o = new Obsatia("شوربة", "https://img.example/k1.jpg", "سهلة", "عدس", "اطبخ",
                "abcdefghijk", "الشاف أمين", "ok", "k1", 4f);
        IxnoroAdapter adapter = new IxnoroAdapter(host, new ArrayList<>(Arrays.asList(o)));
        // The holder is created with a bare FrameLayout as parent and view type 1, then bound to
        // item 0. The click queues the viewer intent on host.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 1);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        IxnoroViewerActivity a = Robolectric.buildActivity(IxnoroViewerActivity.class, intent).setup().get();
        idle(100);
        assertEquals("شوربة", text(a, R.id.ixnoro_name));
        assertEquals("الشاف أمين", text(a, R.id.ixnoro_chef));
        assertEquals("عدس", text(a, R.id.ixnoro_makadir));
        assertEquals("اطبخ", text(a, R.id.ixnoro_steps));
        // The video extra is an id that the screen shows as a youtu.be link.
        assertEquals("https://youtu.be/abcdefghijk", text(a, R.id.ixnoro_video));
        assertEquals(6L, field("Obsatia", "k1", "visitcount"));
        assertEquals(3L, field("WeekObsatia", "k1", "visitcount"));
        assertEquals(1, count("open_ixnoro"));
        // A single click leaves 2 stored; the default of 1 is returned only if nothing was
        // written.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(host).getInt("KEY_CLICK_COUNT", 1));
    }

    @Test
    public void saveButtonFollowsSnapshotAndToggles() {
        IxnoroViewerActivity a = open("k1");
        assertEquals("حفظ الوصفة", a.saveButton.getText().toString());
        // The favourites listener updates the button during put's own idle, without any click.
        put("UsersFavData", "device-1", "favs", Arrays.asList("k0", "k1"));
        assertEquals("حذف الوصفة", a.saveButton.getText().toString());
        a.saveButton.performClick();
        idle(100);
        // Removing k1 keeps the other favourite, k0.
        assertEquals(Arrays.asList("k0"), field("UsersFavData", "device-1", "favs"));
        assertEquals("حفظ الوصفة", a.saveButton.getText().toString());
        assertEquals(1, count("delete_saved_ixnoro"));
        a.saveButton.performClick();
        idle(100);
        // Saving again appends k1 after k0.
        assertEquals(Arrays.asList("k0", "k1"), field("UsersFavData", "device-1", "favs"));
        assertEquals("حذف الوصفة", a.saveButton.getText().toString());
        assertEquals(1, count("saved_ixnoro"));
    }

    @Test
    public void ratingAveragesNonZeroRatingsOnceThenIsNotOffered() {
        Map<String, String> rating = new HashMap<>();
        // A "0" vote is left out of the average: (4.0 + 3.0) / 2 = 3.5, not 7 / 3.
        rating.put("1", "0");
        rating.put("device-2", "4.0");
        put("Obsatia", "k1", "key", "k1", "Rating", rating);
        IxnoroViewerActivity a = open("k1");
        // The submit button appears only once the bar is set.
        assertEquals(View.GONE, a.submitButton.getVisibility());
        a.ratingBar.setRating(3f);
        assertEquals(View.VISIBLE, a.submitButton.getVisibility());
        a.submitButton.performClick();
        idle(100);
        assertEquals("3.0", ((Map<?, ?>) field("Obsatia", "k1", "Rating")).get("device-1"));
        assertEquals(3.5, ((Number) field("Obsatia", "k1", "ratingresult")).doubleValue(), 1e-6);
        assertEquals(View.GONE, a.ratingBar.getVisibility());
        assertEquals(View.GONE, a.questionView.getVisibility());
        assertEquals(1, count("rated_ixnoro"));
        IxnoroViewerActivity again = open("k1");
        assertEquals(View.GONE, again.ratingBar.getVisibility());
        assertEquals(View.GONE, again.questionView.getVisibility());
    }

    @Test
    public void shareSendsTheShortLink() {
        IxnoroViewerActivity a = open("k1");
        a.findViewById(R.id.share_btn).performClick();
        idle(100);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The started activity is a chooser that wraps the ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://recipelink.example/?key=k1"));
    }

    @Test
    public void houseAdDialogCountsAndInterstitialReloadsOnFailure() {
        // ad1 is "ok" with a visible count of 0; ad2 is "off".
        put("Ads/InterAds/InterAds", "ad1", "status", "ok", "image", "https://img.example/ad.jpg",
                "url", "https://ad.example/", "name", "إعلان", "key", "ad1", "visiblecount", 0L);
        put("Ads/InterAds/InterAds", "ad2", "status", "off", "image", "i", "url", "u", "name", "n", "key", "ad2");
        IxnoroViewerActivity a = open("k1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog raises ad1's visible count from 0 to 1.
        assertEquals(1L, field("Ads/InterAds/InterAds", "ad1", "visiblecount"));
        dialog.findViewById(R.id.ads_img).performClick();
        idle(100);
        assertEquals(1L, field("Ads/InterAds/InterAds", "ad1", "clickcount"));
        // The "off" ad is never counted, so its field stays absent.
        assertEquals(null, field("Ads/InterAds/InterAds", "ad2", "visiblecount"));
        // Facebook by the daily flag: each failure is logged and a new load requested.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("interstitialAdMob", false).apply();
        a.loadInterstitialAd();
        // Within 61 seconds of looper time two load failures are logged. The ad object stays set,
        // ready for the next load.
        idle(61_000);
        assertEquals(2, count("InterstitialAdFailedToLoad"));
        assertNotNull(a.interstitialAd);
    }

    /** Offline: the screen opens without the favourites state, and a rating that is not written is not counted. */
    @Test
    public void offlineOpensAndKeepsAnUnwrittenRatingOpen() {
        // The document has no Rating map, so the bar is offered.
        put("Obsatia", "k1", "key", "k1");
        IxnoroViewerActivity a = open("k1");
        a.ratingBar.setRating(3f);
        // Set only after the screen has loaded, so that only the submission fails.
        stubs.Network.offline = true;
        a.submitButton.performClick();
        idle(100);
        // The failed write keeps the button visible for a retry, and no rating event is logged.
        assertEquals(View.VISIBLE, a.submitButton.getVisibility());
        assertEquals(0, count("rated_ixnoro"));
        assertEquals("أعد المحاولة", ShadowToast.getTextOfLatestToast());
        // k2 has no document, yet its name still shows, because it comes from the intent extras.
        assertEquals("شوربة", text(open("k2"), R.id.ixnoro_name));
    }
}
