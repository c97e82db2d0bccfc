/*
 * Tests FiltredIxnoroListActivity, which receives an ingredient query and the first page of
 * recipes in its intent. When that page held a full ten, it asks the Algolia Index "Obsatia" for
 * more as the list nears its end. Setup gives Remote Config one account and fills the Index with
 * 13 recipes, k0 to k12, that all share the same makadir. The cases cover paging, a short first
 * page that asks for nothing more, a failed page that is reported and asked for again, and ad rows
 * that load their own ad when scrolled back into view.
 */
package com.telvevel.wassafatdz.SearchByMakadir;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.IxnoroAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FiltredIxnoroListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        Index.reset();
        // Unlike Lists.algolia(), this config has no "algolia" key; it only declares one account
        // with its value under algoliatools0.
        JSONObject config = new JSONObject().put("numberOfAccounts", "1").put("algoliatools0", "app0'key0");
        FirebaseRemoteConfig.getInstance().defaultConfigsCache.put(new ConfigContainer(config, ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject()));
        // Each record's objectID equals its key, and the names run in step with the keys, so a
        // page can be checked by key.
        for (int i = 0; i < 13; i++) {
            Index.put("Obsatia", new JSONObject().put("objectID", "k" + i).put("name", "وصفة " + i).put("desc", "d")
                    .put("makadir", "دجاج بصل").put("chef", "c").put("key", "k" + i).put("ixnoro", "i").put("image", "https://img.example/k" + i + ".jpg")
                    .put("ratingresult", 4).put("video", "").put("status", "ok"));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the screen as the ingredient search does, with its first n hits. */
    private FiltredIxnoroListActivity start(int n) {
        // The recipes in the intent carry only a name, key and image, matching k0 to k(n−1) in the
        // Index.
        ArrayList<Obsatia> first = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Obsatia o = new Obsatia();
            o.setName("وصفة " + i);
            o.setKey("k" + i);
            o.setImage("https://img.example/k" + i + ".jpg");
            first.add(o);
        }
        // The query keeps its trailing space as given.
        Intent intent = new Intent(app, FiltredIxnoroListActivity.class).putExtra("query", "دجاج بصل ").putExtra("obsatia", first);
        FiltredIxnoroListActivity activity = Robolectric.buildActivity(FiltredIxnoroListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void dragToEnd(FiltredIxnoroListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.ixnoro_search_list);
        // Always makes five drags with no early stop. Each drag runs from y 400 to 0 in 20 px
        // moves, 20 ms apart (the move at y 380 is at t+20, the one at y 0 at t+400), with the
        // finger lifted at t+500.
        for (int drag = 0; drag < 5; drag++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            for (int y = 380; y >= 0; y -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 0, 0));
            idle();
        }
    }

    /** The recipes received are shown; a full first page of 10 brings the next page on scroll. */
    @Test
    public void showsTheRecipesAndPagesOnScroll() {
        FiltredIxnoroListActivity activity = start(10);
        assertEquals("الوصفات المتاحة", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.ixnoro_search_list);
        // Row 1 is bound to the second recipe of the intent.
        assertEquals("وصفة 1", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ixnoro_name)).getText().toString());
        dragToEnd(activity);
        // The ten received recipes plus the Index's last three make 13, with k12 last.
        assertEquals(13, activity.wassafats.size());
        assertEquals("k12", activity.wassafats.get(12).getKey());
        // The adapter has one row more than the recipes it holds.
        assertEquals(14, list.getAdapter().getItemCount());
    }

    /** Fewer than 10 recipes received: that was all, so scrolling asks for no more. */
    @Test
    public void aShortFirstPageIsAll() {
        FiltredIxnoroListActivity activity = start(9);
        dragToEnd(activity);
        // Nine received recipes mean no further request, so the count stays at nine.
        assertEquals(9, activity.wassafats.size());
    }

    /** A page request that fails is told, and the next drag asks for that page again. */
    @Test
    public void aFailedPageIsToldAndAskedAgain() {
        FiltredIxnoroListActivity activity = start(10);
        // The static offline flag is reset in finally, so later tests are not left offline.
        stubs.Network.offline = true;
        try {
            dragToEnd(activity);
        } finally {
            stubs.Network.offline = false;
        }
        // The failure is shown in a Material Snackbar, whose text view is found by the library's
        // id.
        TextView told = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("تحقق من الإتصال بالإنترنت للحصول على خاصية البحث الذكي", told.getText().toString());
        // One drag back toward the start, so that the drags after it approach the end again and
        // ask for the same page.
        Lists.drag(activity.findViewById(R.id.ixnoro_search_list), false);
        dragToEnd(activity);
        assertEquals(13, activity.wassafats.size());
    }

    /** Back up to an ad row: the holder bound there loads an ad for it; an earlier row's late failure leaves it alone. */
    @Test
    public void anAdRowScrolledBackToLoadsItsOwnAd() throws Exception {
        // Seventeen more records bring the Index to 30, so the two dragToEnd calls fetch pages two
        // and three.
        for (int i = 13; i < 30; i++) {
            Index.put("Obsatia", new JSONObject().put("objectID", "k" + i).put("name", "وصفة " + i).put("desc", "d")
                    .put("makadir", "دجاج بصل").put("chef", "c").put("key", "k" + i).put("ixnoro", "i").put("image", "https://img.example/k" + i + ".jpg")
                    .put("ratingresult", 4).put("video", "").put("status", "ok"));
        }
        FiltredIxnoroListActivity activity = start(10);
        dragToEnd(activity);
        dragToEnd(activity);
        RecyclerView list = activity.findViewById(R.id.ixnoro_search_list);
        // Three drags with the finger moving down, from y 0 to 400, scroll the list back toward
        // its start until position 10 is bound again.
        for (int drag = 0; drag < 3; drag++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
            for (int y = 20; y <= 400; y += 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
            idle();
        }
        // Position 10 is expected to hold a native ad row.
        IxnoroAdapter.NativeAdViewHolder ad = (IxnoroAdapter.NativeAdViewHolder) list.findViewHolderForAdapterPosition(10);
        assertEquals(View.VISIBLE, ad.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        // Advances 29 seconds of looper time so that late ad callbacks for earlier rows run; the
        // progress bar of this holder must still be visible afterwards.
        assertEquals(View.VISIBLE, ad.progressBar.getVisibility());
    }
}
