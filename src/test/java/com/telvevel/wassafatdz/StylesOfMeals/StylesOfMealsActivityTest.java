/*
 * Tests StylesOfMealsActivity, opened with a style name in the "style" extra. The activity lists
 * only that style's recipes 8 at a time, uses the style as its title and logs an analytics event
 * for the opening. Searching stays inside the style: through Firestore into ixnoroList, or after
 * Lists.algolia through the Index into searchedIxnoroList. Clearing the query brings the style's
 * list back. Seeding and ordering follow Lists.put, where the larger first argument comes first.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import static com.telvevel.wassafatdz.Lists.dragToEnd;
import static com.telvevel.wassafatdz.Lists.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.algolia.search.saas.Index;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StylesOfMealsActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        Index.reset();
    }

    /** Opened as a style's tile opens it: the style in the extra "style". */
    StylesOfMealsActivity start(String style) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StylesOfMealsActivity.class).putExtra("style", style);
        StylesOfMealsActivity activity = Robolectric.buildActivity(StylesOfMealsActivity.class, intent).setup().get();
        Lists.idle();
        return activity;
    }

    /** Only the style's recipes, 8 a page, the style as title, the opening logged. */
    @Test
    public void listsOneStylePageByPage() {
        // Ten حلويات recipes show as 8 and then 2, and the شوربات series never appears.
        Lists.put(100, 10, "حلوى", "حلويات");
        Lists.put(200, 3, "شوربة", "شوربات");
        StylesOfMealsActivity activity = start("حلويات");

        assertEquals("حلويات", activity.toolbar.getTitle());
        assertEquals(Arrays.asList("حلوى 10", "حلوى 9", "حلوى 8", "حلوى 7", "حلوى 6", "حلوى 5", "حلوى 4", "حلوى 3"),
                names(activity.ixnoroList));
        dragToEnd(activity.ixnoroList);
        assertEquals(Arrays.asList("حلوى 2", "حلوى 1"), names(activity.ixnoroList).subList(8, 10));

        // Any logged event with this name and a content_type of حلويات passes, whatever else was
        // logged and in whatever order.
        boolean logged = false;
        for (Pair<String, Bundle> e : FirebaseAnalytics.loggedEvents()) {
            logged |= e.first.equals("StylesOfMealsActivity") && "حلويات".equals(e.second.getString("content_type"));
        }
        assertTrue(logged);
    }

    /** Search within a style, Firestore: the style's names by prefix, then the style's list again. */
    @Test
    public void searchesTheStyleByPrefixAndRestoresItWhenCleared() {
        // The prefix "شور" matches both series named شوربة, but only the two in حلويات come back.
        // كعك is in the style but does not match.
        Lists.put(100, 2, "شوربة", "شوربات");
        Lists.put(200, 2, "شوربة حلوة", "حلويات");
        Lists.put(300, 9, "كعك", "حلويات");
        StylesOfMealsActivity activity = start("حلويات");

        Lists.searchView(activity).setQuery("شور", true);
        Lists.idle();
        assertEquals(Arrays.asList("شوربة حلوة 1", "شوربة حلوة 2"), names(activity.ixnoroList));

        // With no query, كعك (base 300) comes before شوربة حلوة (base 200), so the first 8 are all
        // كعك.
        Lists.searchView(activity).setQuery("", false);
        Lists.idle();
        assertEquals(Arrays.asList("كعك 9", "كعك 8", "كعك 7", "كعك 6", "كعك 5", "كعك 4", "كعك 3", "كعك 2"),
                names(activity.ixnoroList));
    }

    /** Search within a style, Algolia: the hits are tagged with the style; clearing shows the list again. */
    @Test
    public void searchesTheIndexWithinTheStyle() throws Exception {
        Lists.algolia();
        Lists.put(100, 3, "كعك", "حلويات");
        // All six index names match "شوربة", but only the two in حلويات are shown.
        Lists.index(4, "شوربة", "شوربات");
        Lists.index(2, "شوربة حلوة", "حلويات");
        StylesOfMealsActivity activity = start("حلويات");

        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        assertEquals(Arrays.asList("شوربة حلوة 1", "شوربة حلوة 2"), names(activity.searchedIxnoroList));
        assertEquals(View.GONE, activity.ixnoroList.getVisibility());

        Lists.searchView(activity).setQuery("", false);
        // Visibility is checked without idling, so clearing the query switches the lists back
        // right away.
        assertEquals(View.VISIBLE, activity.ixnoroList.getVisibility());
        assertEquals(View.GONE, activity.searchedIxnoroList.getVisibility());
    }

    /** Search within a style, Firestore: further pages of an Arabic prefix come on scroll. */
    @Test
    public void pagesTheStyleSearchOfAnArabicPrefix() {
        // Eleven matches load as 8, then 3 on the drag.
        Lists.put(100, 11, "شوربة حلوة", "حلويات");
        StylesOfMealsActivity activity = start("حلويات");

        Lists.searchView(activity).setQuery("شور", true);
        Lists.idle();
        dragToEnd(activity.ixnoroList);
        assertEquals(11, names(activity.ixnoroList).size());
    }

    /** Search within a style, Algolia: a page that fails is asked for again on the next drag. */
    @Test
    public void aFailedIndexPageIsAskedAgain() throws Exception {
        // Fifteen hits give a first page of 10.
        Lists.algolia();
        Lists.index(15, "شوربة", "حلويات");
        StylesOfMealsActivity activity = start("حلويات");
        Lists.searchView(activity).setQuery("شوربة", true);
        Lists.idle();
        // Page 2 fails while offline. Because the count reaches 15 once back online, the failed
        // page was not counted as loaded and is asked for again on the next drag.
        stubs.Network.offline = true;
        dragToEnd(activity.searchedIxnoroList);
        stubs.Network.offline = false;
        Lists.drag(activity.searchedIxnoroList, false);
        dragToEnd(activity.searchedIxnoroList);
        assertEquals(15, names(activity.searchedIxnoroList).size());
    }
}
