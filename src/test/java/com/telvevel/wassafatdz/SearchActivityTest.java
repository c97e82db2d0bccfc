/*
 * Tests SearchActivity in both of its modes. Without Algolia, it lists Firestore recipes newest
 * first by key, eight per page, and a name query pages through Firestore as well. With the Remote
 * Config from Lists.algolia(), a query hides the main list and shows Index hits ten per page in
 * searchResultsList, or the empty text when nothing matches. Firestore and the Index are reset
 * before each test.
 */
package com.telvevel.wassafatdz;

import static com.telvevel.wassafatdz.Lists.dragToEnd;
import static com.telvevel.wassafatdz.Lists.names;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.algolia.search.saas.Index;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        Index.reset();
    }

    SearchActivity start() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // Idles once, so the first page is loaded before the assertions run.
        Lists.idle();
        return activity;
    }

    /** The newest 8 by key, then a name search whose second page comes on a drag. */
    @Test
    public void listsTheNewestThenPagesANameSearch() {
        // Writes keys 101–110 for one style and 201–202 for another. Newest first gives 202, 201,
        // then 110 down to 105 to make the eight of the first page.
        Lists.put(100, 10, "شوربة", "شوربات");
        Lists.put(200, 2, "حلوى", "حلويات");
        SearchActivity activity = start();

        assertEquals(Arrays.asList("حلوى 2", "حلوى 1", "شوربة 10", "شوربة 9", "شوربة 8", "شوربة 7", "شوربة 6", "شوربة 5"),
                names(activity.ixnoroList));
        dragToEnd(activity.ixnoroList);
        // The second page brings the remaining four, at positions 8 to 11.
        assertEquals(Arrays.asList("شوربة 4", "شوربة 3", "شوربة 2", "شوربة 1"), names(activity.ixnoroList).subList(8, 12));

        Lists.searchView(activity).setQuery("شور", true);
        Lists.idle();
        assertEquals(8, names(activity.ixnoroList).size());
        dragToEnd(activity.ixnoroList);
        // The matches come in name order, as strings. The first eight are 1, 10 and 2 to 7, so the
        // second page holds 8 and 9.
        assertEquals(Arrays.asList("شوربة 8", "شوربة 9"), names(activity.ixnoroList).subList(8, 10));

        Lists.searchView(activity).setQuery("", false);
        Lists.idle();
        // Clearing the query goes back to the newest-first list.
        assertEquals("حلوى 2", names(activity.ixnoroList).get(0));
    }

    /** With Algolia: hits page by page in the results list, and "لا يوجد" for no match. */
    @Test
    public void searchesTheIndexPageByPage() throws Exception {
        Lists.algolia();
        Lists.put(100, 2, "حلوى", "حلويات");
        // Eleven soups exist only in the Index, and the two sweets only in Firestore.
        Lists.index(11, "شوربة", "شوربات");
        SearchActivity activity = start();

        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        assertEquals(View.GONE, activity.ixnoroList.getVisibility());
        // One full page of ten hits, then the drag fetches the last one.
        assertEquals(10, names(activity.searchResultsList).size());
        dragToEnd(activity.searchResultsList);
        assertEquals(11, names(activity.searchResultsList).size());

        Lists.searchView(activity).setQuery("كسكس", true);
        Lists.idle();
        // A query with no hits shows the empty text.
        assertEquals("لا يوجد", activity.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }
}
