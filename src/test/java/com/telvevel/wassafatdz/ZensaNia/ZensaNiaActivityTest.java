/*
 * Tests ZensaNiaActivity's suggestion of one breakfast recipe for a chosen chef. setUp writes to
 * Firestore a chef list, the breakfast type's three recipe keys and those three recipes by CHEF.
 * suggest builds the activity, picks the breakfast radio and a spinner row, then presses suggest,
 * idling after each step. With row 2 the hits tagged with CHEF come from the Index, and with row 1
 * ("الكل") the recipes come from Firestore. Hit names start with "هدف" and Firestore names with
 * "وصفة", which shows where each shown recipe came from.
 */
package com.telvevel.wassafatdz.ZensaNia;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.algolia.search.saas.Index;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZensaNiaActivityTest {
    private static final String CHEF = "الشاف أمين";

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        Index.reset();
        put("SpinnerLists", "chefslist", "chefs", Arrays.asList("الطباخ", CHEF));
        put("ObsatiaTypes", "fotor", "recipes", Arrays.asList("k1", "k2", "k3"));
        for (String k : new String[] {"k1", "k2", "k3"}) {
            put("Obsatia", k, "key", k, "name", "وصفة " + k, "desc", "d", "image", "https://img.example/" + k + ".png", "chef", CHEF, "ratingresult", 4.0);
        }
        idle();
    }

    private static void put(String collection, String id, Object... fields) {
        Map<String, Object> data = new HashMap<>();
        // The fields alternate name, value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last name, and merge keeps fields already written to the document.
        for (int i = 0; i < fields.length; i += 2) data.put((String) fields[i], fields[i + 1]);
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data, SetOptions.merge());
    }

    /**
     * Each hit is tagged with CHEF in _tags and rated 4.5, unlike the Firestore copies, which are
     * rated 4.0.
     */
    private static void hits(String... keys) throws Exception {
        for (String k : keys) {
            Index.put("Obsatia", new JSONObject().put("objectID", k).put("_tags", new JSONArray().put(CHEF))
                    .put("key", k).put("name", "هدف " + k).put("desc", "d").put("makadir", "m").put("chef", CHEF)
                    .put("ixnoro", "i").put("image", "https://img.example/" + k + ".png").put("ratingresult", 4.5).put("video", "").put("status", "ok"));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Breakfast, then the chef at the given spinner row, then "suggest". */
    private static ZensaNiaActivity suggest(int chefRow) {
        ZensaNiaActivity activity = Robolectric.buildActivity(ZensaNiaActivity.class).setup().get();
        idle();
        activity.fotorRadio.performClick();
        idle();
        activity.chefSpinner.setSelection(chefRow);
        idle();
        activity.suggestButton.performClick();
        idle();
        return activity;
    }

    private static String shown(ZensaNiaActivity activity) {
        return ((TextView) activity.findViewById(R.id.ixnoro_name)).getText().toString();
    }

    @Test
    public void namedChefIsSearchedAndTheCardOpensTheViewer() throws Exception {
        hits("k2");
        ZensaNiaActivity activity = suggest(2);
        assertEquals(View.VISIBLE, activity.wassafaItem.getVisibility());
        assertEquals("هدف k2", shown(activity));
        activity.wassafaItem.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IxnoroViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("k2", started.getStringExtra("key"));
        // A rating of 4.5 rather than 4.0 shows that the card was built from the hit, not from
        // Firestore.
        assertEquals(4.5f, started.getFloatExtra("rating", 0), 0);
    }

    @Test
    public void resuggestWalksTheCachedHitsBeforeSearchingAgain() throws Exception {
        hits("k1", "k2");
        ZensaNiaActivity activity = suggest(2);
        assertEquals("هدف k1", shown(activity));
        // The Index is emptied after the first search, yet resuggest still shows k2, so the second
        // suggestion comes from hits already fetched.
        Index.reset();
        activity.resuggestButton.performClick();
        idle();
        assertEquals("هدف k2", shown(activity));
        activity.resuggestButton.performClick();
        idle();
        // With the fetched hits used up and the Index empty, a toast names the chef.
        assertEquals("لا يوجد فطور من إعداد " + CHEF, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allChefsReadFirestore() {
        ZensaNiaActivity activity = suggest(1);
        assertEquals("الكل", activity.selectedChef);
        assertTrue(shown(activity).startsWith("وصفة k"));
        activity.wassafaItem.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The viewer gets the name on the card.
        assertEquals(shown(activity), started.getStringExtra("name"));
        // fewer than ten recipes: past the last one the recipes are read again
        for (int i = 0; i < 3; i++) {
            // Three presses walk past the three recipes.
            activity.resuggestButton.performClick();
            idle();
        }
        assertTrue(shown(activity).startsWith("وصفة k"));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }
}
