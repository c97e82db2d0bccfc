/*
 * Helpers shared by the list and search tests: they write recipes to Firestore or the Algolia
 * Index, drive a RecyclerView with synthetic finger drags, and read back what its adapter holds.
 * Each step that writes data or touches a list ends with idle(), so listeners and page loads have
 * run before the caller asserts. names() reads IxnoroAdapter.items directly, so it only works on
 * lists backed by that adapter. index() takes its objectIDs from a static counter that nothing
 * here resets, so the IDs keep rising across calls in one test process.
 */
package com.telvevel.wassafatdz;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.telvevel.wassafatdz.Models.Obsatia;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.IxnoroAdapter;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the list and search tests: recipes in the stand-ins, a drag, the search box. */
public final class Lists {
    private Lists() {}

    public static void idle() {
        // Runs only the main-looper work due within the next 500 ms of clock; anything posted with
        // a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A recipe as Firestore holds it; the key orders the lists (higher is newer). */
    public static Map<String, Object> recipe(String key, String name, String style, String status) {
        // Every field the recipe documents carry; desc, makadir, ixnoro, video, chef and image are
        // fixed placeholders, and ratingresult is stored as an int.
        Map<String, Object> m = new HashMap<>();
        m.put("name", name);
        m.put("desc", "d");
        m.put("makadir", "m");
        m.put("ixnoro", "i");
        m.put("video", "v");
        m.put("chef", "c");
        m.put("status", status);
        m.put("key", key);
        m.put("image", "img");
        m.put("ratingresult", 4);
        m.put("style", style);
        return m;
    }

    /** n approved recipes of a style, keys base+1 .. base+n, named name+" "+i. */
    public static void put(int base, int n, String name, String style) {
        // Keys are decimal strings: base 100 with n 10 writes "101" to "110", and each name's
        // number matches its key's last digits.
        for (int i = 1; i <= n; i++) {
            String key = String.valueOf(base + i);
            // SetOptions.merge() means that writing a key again updates the existing document
            // instead of replacing it.
            FirebaseFirestore.getInstance().collection("Obsatia").document(key).set(recipe(key, name + " " + i, style, "ok"), SetOptions.merge());
        }
        // A single idle after all the writes lets the snapshot listeners see the whole batch
        // together.
        idle();
    }

    /** The names a list's adapter shows, in order. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Throws ClassCastException if the adapter is anything other than an IxnoroAdapter.
        for (Obsatia o : ((IxnoroAdapter) list.getAdapter()).items) names.add(o.getName());
        return names;
    }

    /** One drag of a finger over the list: toward its end (up) or back toward its start. */
    public static void drag(RecyclerView list, boolean towardEnd) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px in from the edge it moves away from. Each step is a tenth of the
        // height less those two margins: with a height of 500, from is 490, step is 48, and ten
        // steps end at y 10.
        float x = list.getWidth() / 2f, from = towardEnd ? list.getHeight() - 10 : 10, step = (list.getHeight() - 20) / 10f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int k = 1; k <= 10; k++) {
            // Moves are 50 ms apart, and y falls when moving toward the end (the finger goes up,
            // the content scrolls on).
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 50, MotionEvent.ACTION_MOVE, x, from + (towardEnd ? -k : k) * step, 0));
        }
        // The finger lifts where the last move left it, 1000 ms after the down event.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, from + (towardEnd ? -10 : 10) * step, 0));
        idle();
    }

    /** Drags the list up until its end is on screen or a page is added. */
    public static void dragToEnd(RecyclerView list) {
        // At most 10 drags. If the end is never reached and no page ever arrives, it simply
        // returns, and the caller's size assertions fail.
        for (int n = 0; n < 10; n++) {
            int count = list.getAdapter().getItemCount();
            drag(list, true);
            // A change in item count means a page was added, so dragging further could start a
            // second load.
            if (!list.canScrollVertically(1) || list.getAdapter().getItemCount() != count) break;
        }
    }

    /**
     * Counter that supplies the keys for index(); it is pre-incremented, so the first record in a
     * process gets key "1".
     */
    private static int records;

    /** n index records named name+" "+i, tagged with their style. */
    public static void index(int n, String name, String style) throws JSONException {
        for (int i = 1; i <= n; i++) {
            JSONObject r = new JSONObject(recipe(String.valueOf(++records), name + " " + i, style, "ok"));
            // The objectID copies the recipe's key, and _tags holds the style alone, so a tag
            // filter on the style matches these records.
            Index.put("Obsatia", r.put("objectID", r.getString("key")).put("_tags", new JSONArray().put(style)));
        }
    }

    /** Remote Config as the app reads it for an Algolia search: one account, algoliatools0. */
    public static void algolia() throws JSONException {
        // Sets the algolia flag to "true" and declares one account, whose value sits under
        // algoliatools0.
        JSONObject values = new JSONObject().put("algolia", "true").put("numberOfAccounts", "1").put("algoliatools0", "app0'key0");
        // Stores the values in the shared Remote Config instance's defaults cache. The empty
        // JSONArray and JSONObject leave the container's other parts empty.
        FirebaseRemoteConfig.getInstance().defaultConfigsCache.put(new ConfigContainer(values, ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject()));
    }

    /** The search box of the activity's toolbar menu. */
    public static SearchView searchView(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu must already be inflated, so call this only on an activity that has been set
        // up.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }
}
