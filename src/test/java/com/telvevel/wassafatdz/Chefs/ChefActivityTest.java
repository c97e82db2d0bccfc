/*
 * Robolectric tests of ChefActivity, opened for one chef's name through the "chef" extra. Each
 * test seeds Firestore, and for index searches the Algolia Index, through put, Lists.index or
 * badHit, then starts the screen and drives its lists, search view and follow button. It reads
 * back the shown names, analytics events, messaging topics, shared preferences and snackbars.
 * setUp empties both stores first, so every test starts from nothing, and the asserted counts
 * follow from the seeded data: the recipe list pages by 8 and the index search by 10.
 */
package com.telvevel.wassafatdz.Chefs;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.StringUtils;

import static com.telvevel.wassafatdz.Lists.dragToEnd;
import static com.telvevel.wassafatdz.Lists.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChefActivityTest {
    /**
     * The chef every test opens; it is also the chef field of the seeded recipes and the tag of
     * the chef's index records.
     */
    static final String CHEF = "الشاف سارة";

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        // Both stores are emptied before each test, so recipes seeded by one test never show in
        // another.
        FirebaseFirestore.reset();
        Index.reset();
    }

    /** n recipes of a chef, keys base+1 .. base+n, named name+" "+i. */
    static void put(int base, int n, String name, String chef, String status) {
        // Keys are base+i as strings, so base 100 with n 10 gives keys 101 to 110; using a
        // different base for each call keeps the groups from overlapping.
        for (int i = 1; i <= n; i++) {
            Map<String, Object> recipe = Lists.recipe(String.valueOf(base + i), name + " " + i, "s", status);
            recipe.put("chef", chef);
            FirebaseFirestore.getInstance().collection("Obsatia").document(String.valueOf(base + i)).set(recipe, SetOptions.merge());
        }
        // One idle after all the writes, so every document is stored before the screen starts
        // reading.
        Lists.idle();
    }

    ChefActivity start() {
        return Accounts.start(ChefActivity.class, "chef", CHEF);
    }

    /**
     * True when some logged event has this name and, if itemName is non-null, the same item_name
     * parameter; a null itemName matches any bundle.
     */
    static boolean logged(String event, String itemName) {
        for (Pair<String, Bundle> e : FirebaseAnalytics.loggedEvents()) {
            if (e.first.equals(event) && (itemName == null || itemName.equals(e.second.getString("item_name")))) return true;
        }
        return false;
    }

    /** The chef's approved recipes, newest key first, 8 a page; the opening logged. */
    @Test
    public void listsTheChefsApprovedRecipesPageByPage() {
        // Ten approved recipes of the chef; the drafts with status "chef" and the other chef's
        // approved recipes must both stay out of the list.
        put(100, 10, "طاجين", CHEF, "ok");
        put(200, 2, "مسودة", CHEF, "chef");
        put(300, 2, "كسكس", "طباخ آخر", "ok");
        ChefActivity activity = start();

        assertEquals(CHEF, activity.toolbar.getTitle());
        // Keys 101 to 110 in newest-key order put 110, "طاجين 10", first, and the page of 8 ends
        // at key 103.
        assertEquals(Arrays.asList("طاجين 10", "طاجين 9", "طاجين 8", "طاجين 7", "طاجين 6", "طاجين 5", "طاجين 4", "طاجين 3"),
                names(activity.ixnoroRecycler));
        dragToEnd(activity.ixnoroRecycler);
        // The drag adds only the two remaining recipes, at positions 8 and 9, for 10 in all.
        assertEquals(Arrays.asList("طاجين 2", "طاجين 1"), names(activity.ixnoroRecycler).subList(8, 10));
        assertTrue(logged("chefActivityOpen", CHEF));
        // load_more is checked with any item name, since only its being logged after the drag
        // matters.
        assertTrue(logged("load_more", null));
    }

    /** Follow, then unfollow: the topic (the chef's picture key) and the preference follow the button. */
    @Test
    public void followThenUnfollowLeavesTopicAndPreferenceAsTheyWere() {
        put(100, 1, "طاجين", CHEF, "ok");
        ChefActivity activity = start();
        // The topic is the chef's name passed through StringUtils.builderOf, which must match the
        // topic the screen subscribes to.
        String topic = StringUtils.builderOf(CHEF).toString();
        assertEquals("متابعة", activity.subscribeButton.getText().toString());

        activity.subscribeButton.performClick();
        Lists.idle();
        assertTrue(FirebaseMessaging.subscribedTopics().contains(topic));
        assertTrue(activity.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getBoolean(CHEF, false));
        assertEquals("تم، سيصلك تنبيه لكل جديد من " + CHEF, Accounts.snackbar(activity));
        // A newly started screen has to show the followed label from the saved preference, not
        // from the button that was clicked.
        assertEquals("إلغاء المتابعة", start().subscribeButton.getText().toString());

        // A second click on the first screen's button must undo both the topic and the preference.
        activity.subscribeButton.performClick();
        Lists.idle();
        assertFalse(FirebaseMessaging.subscribedTopics().contains(topic));
        // With a default of true, this passes only if the preference is stored as false; a removed
        // key would return true and fail.
        assertFalse(activity.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getBoolean(CHEF, true));
        assertEquals("متابعة", activity.subscribeButton.getText().toString());
        assertEquals("تم إلغاء المتابعة", Accounts.snackbar(activity));
    }

    /** Search, Firestore: the chef's names by prefix, paged on the search alone; cleared, the chef's list again. */
    @Test
    public void searchesTheChefsNamesByPrefix() {
        // Nine recipes that start with the query, three that do not, and two of another chef that
        // must not match.
        put(100, 9, "شوربة", CHEF, "ok");
        put(200, 3, "كسكس", CHEF, "ok");
        put(300, 2, "شوربة", "طباخ آخر", "ok");
        ChefActivity activity = start();

        Lists.searchView(activity).setQuery("شورب", true);
        Lists.idle();
        // The first page of the search holds 8 of the 9 matches.
        assertEquals(8, names(activity.ixnoroRecycler).size());
        dragToEnd(activity.ixnoroRecycler);
        // Search results come in ascending order, unlike the newest-first chef list, and the ninth
        // match arrives with the drag.
        assertEquals(Arrays.asList("شوربة 1", "شوربة 2", "شوربة 3", "شوربة 4", "شوربة 5", "شوربة 6", "شوربة 7", "شوربة 8", "شوربة 9"),
                names(activity.ixnoroRecycler));

        // An empty query that is not submitted brings back the chef's list, newest key first: 203,
        // 202, 201, then 109.
        Lists.searchView(activity).setQuery("", false);
        Lists.idle();
        assertEquals(Arrays.asList("كسكس 3", "كسكس 2", "كسكس 1", "شوربة 9"), names(activity.ixnoroRecycler).subList(0, 4));
    }

    /** Search, Algolia: the chef's tag only, page by page; "لا يوجد" for no match. */
    @Test
    public void searchesTheIndexWithTheChefsTag() throws Exception {
        // Lists.algolia is called before any data is seeded or the screen starts, so the search
        // below goes to the index and not to Firestore.
        Lists.algolia();
        put(100, 1, "طاجين", CHEF, "ok");
        // Eleven records tagged with the chef and three tagged with another chef; only the eleven
        // may come back.
        Lists.index(11, "شوربة", CHEF);
        Lists.index(3, "شوربة", "طباخ آخر");
        ChefActivity activity = start();

        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        // While index results are shown, the main list's container is hidden.
        assertEquals(View.GONE, activity.mainRelativeView.getVisibility());
        assertEquals(10, names(activity.searchRecycler).size());
        dragToEnd(activity.searchRecycler);
        // Ten on the first page plus the eleventh after the drag; the other chef's three are kept
        // out by the tag.
        assertEquals(11, names(activity.searchRecycler).size());

        Lists.searchView(activity).setQuery("بيتزا", true);
        Lists.idle();
        // A query with no hits shows the empty text in place of results.
        assertEquals("لا يوجد", activity.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    /** Following with no network: the button, the preference and the topic stay; the user is told. */
    @Test
    public void followWithNoNetworkChangesNothing() {
        put(100, 1, "طاجين", CHEF, "ok");
        ChefActivity activity = start();
        // The network is cut only after the screen has loaded, so only the follow click meets it.
        stubs.Network.offline = true;
        activity.subscribeButton.performClick();
        Lists.idle();
        assertEquals("متابعة", activity.subscribeButton.getText().toString());
        // With a default of false, this checks that the preference is absent or still false.
        assertFalse(activity.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getBoolean(CHEF, false));
        assertEquals("تحقق من الإتصال بالإنترنت", Accounts.snackbar(activity));
    }

    /** Search, Firestore: a drag while the search or the cleared list is on its way adds nothing of the list it replaces. */
    @Test
    public void aDragBeforeTheNewListArrivesAddsNothingToIt() {
        put(100, 9, "شوربة", CHEF, "ok");
        put(200, 3, "كسكس", CHEF, "ok");
        ChefActivity activity = start();
        // The query is submitted without idling, so the drag comes while the search is still on
        // its way.
        Lists.searchView(activity).setQuery("شورب", true);
        Lists.drag(activity.ixnoroRecycler, true);
        // Eight names means the drag appended no page of the list that was being replaced.
        assertEquals(8, names(activity.ixnoroRecycler).size());
        Lists.searchView(activity).setQuery("", false);
        Lists.drag(activity.ixnoroRecycler, true);
        // Exactly the first page of the restored chef list, newest key first, with no search page
        // mixed in.
        assertEquals(Arrays.asList("كسكس 3", "كسكس 2", "كسكس 1", "شوربة 9", "شوربة 8", "شوربة 7", "شوربة 6", "شوربة 5"),
                names(activity.ixnoroRecycler));
    }

    /** Algolia: paging goes on after a failed page and past hits that lack a field, full page or last. */
    @Test
    public void pagingGoesOnAfterAFailedPageAndABadHit() throws Exception {
        // Ten list recipes, a page of 8 plus 2. In insertion order the index holds 14 good
        // records, bad1, 10 good and bad2; with pages of 10 that puts bad1 in the full second page
        // and bad2 in the last page of 6.
        Lists.algolia();
        put(100, 10, "طاجين", CHEF, "ok");
        Lists.index(14, "شوربة", CHEF);
        badHit("bad1");
        Lists.index(10, "شوربة", CHEF);
        badHit("bad2");
        ChefActivity activity = start();
        // The first drag fails offline; the retry must still bring the missing 2, giving 10.
        dragToEndAfterAFailure(activity.ixnoroRecycler);
        assertEquals(10, names(activity.ixnoroRecycler).size());
        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        // After the first page come a failed page that is retried and two plain drags: 24 good
        // hits are shown and both video-less records are skipped.
        dragToEndAfterAFailure(activity.searchRecycler);
        dragToEnd(activity.searchRecycler);
        dragToEnd(activity.searchRecycler);
        assertEquals(24, names(activity.searchRecycler).size());
        // The last adapter position is visible, so the grid is scrolled to its final item.
        assertEquals(activity.searchAdapter.getItemCount() - 1, activity.searchGridManager.findLastVisibleItemPosition());
    }

    /** Search, Algolia: a full first page with a hit that lacks a field shows the rest. */
    @Test
    public void aFirstPageWithABadHitShowsTheRest() throws Exception {
        Lists.algolia();
        put(100, 1, "طاجين", CHEF, "ok");
        // A video-less record plus nine good ones makes ten records, one page of 10; dropping the
        // bad one must still leave the other 9 shown.
        badHit("bad0");
        Lists.index(9, "شوربة", CHEF);
        ChefActivity activity = start();
        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        assertEquals(9, names(activity.searchRecycler).size());
    }

    /** An index record of the chef's with no video. */
    static void badHit(String id) throws Exception {
        // Built from the same map as a normal recipe with its video removed; objectID and the chef
        // tag make it one of the chef's search hits.
        JSONObject bad = new JSONObject(Lists.recipe(id, "شوربة ناقصة", "s", "ok"));
        bad.remove("video");
        Index.put("Obsatia", bad.put("objectID", id).put("_tags", new JSONArray().put(CHEF)));
    }

    /** Drags to the list's end with no network, then back a little and to its end again. */
    static void dragToEndAfterAFailure(RecyclerView list) {
        // The network is down for the first drag only, so that page request fails; the short drag
        // back and the second drag to the end ask for it again online, and the network is left up
        // for later drags.
        stubs.Network.offline = true;
        dragToEnd(list);
        stubs.Network.offline = false;
        Lists.drag(list, false);
        dragToEnd(list);
    }
}
