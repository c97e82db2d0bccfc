/*
 * Tests AllStylesActivity's list of approved recipes, its paging of 8, its two search modes and
 * its up button. Data is seeded through Lists into FirebaseFirestore or the Index before start
 * builds, resumes and idles the activity. In the expected orders, the series with the larger first
 * argument to Lists.put comes first, and higher-numbered names come first within a series.
 * Firestore search fills ixnoroList. After Lists.algolia, search results go to searchedIxnoroList
 * in pages of 10 instead.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.content.Intent;
import android.view.View;

import com.algolia.search.saas.Index;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telvevel.wassafatdz.Lists.dragToEnd;
import static com.telvevel.wassafatdz.Lists.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllStylesActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        Index.reset();
    }

    AllStylesActivity start() {
        // Lists.idle after setup lets the first page load before the caller asserts.
        AllStylesActivity activity = Robolectric.buildActivity(AllStylesActivity.class, new Intent()).setup().get();
        Lists.idle();
        return activity;
    }

    /** The 8 newest approved recipes, 2 more on a drag to the end, and up goes back. */
    @Test
    public void listsApprovedRecipesPageByPageAndGoesBack() {
        Lists.put(100, 10, "طبق", "حلويات");
        Lists.put(200, 2, "شوربة", "شوربات");
        // Its status is "no", and the expected first page has no "مرفوض", so unapproved recipes
        // are left out.
        FirebaseFirestore.getInstance().collection("Obsatia").document("300").set(Lists.recipe("300", "مرفوض", "حلويات", "no"), SetOptions.merge());
        AllStylesActivity activity = start();

        assertEquals("كل الوصفات", activity.toolbar.getTitle());
        // The first page holds 8 of the 12 recipes. One drag adds the other 4, giving 12 with "طبق
        // 1" last, in the same order.
        assertEquals(Arrays.asList("شوربة 2", "شوربة 1", "طبق 10", "طبق 9", "طبق 8", "طبق 7", "طبق 6", "طبق 5"),
                names(activity.ixnoroList));
        dragToEnd(activity.ixnoroList);
        assertEquals(12, names(activity.ixnoroList).size());
        assertEquals("طبق 1", names(activity.ixnoroList).get(11));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The home item finishes the activity rather than starting another.
        assertTrue(activity.isFinishing());
    }

    /** A page shorter than 8 ends the paging: a later drag to the end asks for nothing more. */
    @Test
    public void aShortPageEndsThePaging() {
        Lists.put(100, 10, "طبق", "حلويات");
        // The first page holds 8 of 10. The drag brings 2, and a page shorter than 8 ends the
        // paging.
        AllStylesActivity activity = start();
        dragToEnd(activity.ixnoroList);
        // These three would sort after the ten, yet the count stays 10 after the next drag to the
        // end, so nothing more is fetched.
        Lists.put(0, 3, "قديم", "حلويات");

        Lists.drag(activity.ixnoroList, false);
        dragToEnd(activity.ixnoroList);
        assertEquals(10, names(activity.ixnoroList).size());
    }

    /** Search with Firestore: a partial Arabic name finds the longer names, 8 a page; clearing restores. */
    @Test
    public void searchesNamesByPrefixAndRestoresTheListWhenCleared() {
        Lists.put(100, 10, "شوربة", "شوربات");
        Lists.put(200, 3, "حلوى", "حلويات");
        AllStylesActivity activity = start();

        Lists.searchView(activity).setQuery("شور", true);
        Lists.idle();
        // Results sort by name as strings, so "شوربة 10" comes before "شوربة 2"; the حلوى series
        // never matches the prefix.
        assertEquals(Arrays.asList("شوربة 1", "شوربة 10", "شوربة 2", "شوربة 3", "شوربة 4", "شوربة 5", "شوربة 6", "شوربة 7"),
                names(activity.ixnoroList));
        dragToEnd(activity.ixnoroList);
        assertEquals(Arrays.asList("شوربة 8", "شوربة 9"), names(activity.ixnoroList).subList(8, 10));

        Lists.searchView(activity).setQuery("", false);
        Lists.idle();
        // Clearing restores the newest-first list, with حلوى (base 200) ahead of شوربة (base 100).
        assertEquals(Arrays.asList("حلوى 3", "حلوى 2", "حلوى 1", "شوربة 10", "شوربة 9", "شوربة 8", "شوربة 7", "شوربة 6"),
                names(activity.ixnoroList));
    }

    /** Search with Algolia: 10 hits a page in the search grid, page 2 on a drag; no match says so. */
    @Test
    public void searchesTheIndexPageByPage() throws Exception {
        Lists.algolia();
        Lists.put(100, 2, "طبق", "حلويات");
        // Twelve index hits fill one page of 10 in the search grid while the main list is hidden;
        // a drag brings the last 2.
        Lists.index(12, "شوربة", "شوربات");
        AllStylesActivity activity = start();

        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        assertEquals(View.GONE, activity.ixnoroList.getVisibility());
        assertEquals(10, names(activity.searchedIxnoroList).size());
        dragToEnd(activity.searchedIxnoroList);
        assertEquals(12, names(activity.searchedIxnoroList).size());

        Lists.searchView(activity).setQuery("كسكس", true);
        Lists.idle();
        // A query with no hits shows emptyText.
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals("لا يوجد", activity.emptyText.getText().toString());
    }

    /** Algolia's page 2 is asked for only after a full first page of 10 hits. */
    @Test
    public void aShortFirstIndexPageAsksForNoMore() throws Exception {
        Lists.algolia();
        Lists.index(9, "شوربة", "شوربات");
        AllStylesActivity activity = start();
        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        // These five would also match, but a first page of 9 is short of 10, so the drag asks for
        // nothing and the count stays 9.
        Lists.index(5, "شوربة أخرى", "شوربات");

        dragToEnd(activity.searchedIxnoroList);
        assertEquals(9, names(activity.searchedIxnoroList).size());
    }
}
