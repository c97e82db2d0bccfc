/*
 * Tests GetMakadirActivity, which lists ingredient tags from a Remote Config default and turns
 * tapped tags into chips. A tag moves from the RecyclerView into the ChipGroup, and closing or
 * tapping a chip moves it back. The show button searches the Index for recipes holding every chip.
 * It then either starts FiltredIxnoroListActivity with the matches or shows a snackbar. Each test
 * seeds the Index with record before start, then drives the views through tap and filter. After
 * every action the main looper runs for 500 ms so posted work has finished before anything is
 * asserted.
 */
package com.telvevel.wassafatdz.SearchByMakadir;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetMakadirActivityTest {
    /**
     * The Robolectric application builds the launch intent and, through shadowOf, reports the next
     * activity the screen started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private GetMakadirActivity activity;

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        Index.reset();
    }

    /**
     * The config must be in the defaults cache before buildActivity, because setup() runs create,
     * start and resume in one go. Each test's first assertion expects the tags from this value to
     * be listed already. makadir is a dash-separated list: "a-b-c" gives the rows a, b and c.
     */
    private void start(String makadir) throws Exception {
        JSONObject config = new JSONObject().put("makadir", makadir).put("numberOfAccounts", "1").put("algoliatools0", "app0'key0");
        FirebaseRemoteConfig.getInstance().defaultConfigsCache.put(new ConfigContainer(config, ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject()));
        activity = Robolectric.buildActivity(GetMakadirActivity.class, new Intent(app, GetMakadirActivity.class)).setup().get();
        idle();
    }

    /**
     * idleFor advances the paused main looper's clock by 500 ms and runs everything due in that
     * window, delayed posts included.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.strings);
    }

    /**
     * Only attached RecyclerView children are read, in child order, so the result is what is laid
     * out rather than the adapter's full data. It is formatted as a List string, for example "[a,
     * b, c]".
     */
    private String shownTags() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            shown.add(((TextView) list().getChildAt(i).findViewById(R.id.chef_name)).getText().toString());
        }
        return shown.toString();
    }

    /**
     * When several rows match, the last one wins. When none matches, row stays null and
     * performClick throws a NullPointerException, which fails the test. The idle after each tap
     * lets the list rebind before the next tag is looked up, since a tapped row leaves the list.
     */
    private void tap(String... tags) {
        for (String tag : tags) {
            View row = null;
            for (int i = 0; i < list().getChildCount(); i++) {
                View r = list().getChildAt(i);
                if (tag.equals(((TextView) r.findViewById(R.id.chef_name)).getText().toString())) row = r;
            }
            row.performClick();
            idle();
        }
    }

    private ChipGroup chips() {
        return activity.findViewById(R.id.tagcontainerLayout1);
    }

    /**
     * With submit set to false, setQuery only changes the text. The loop then waits in real time
     * as well as looper time, for at most 200 rounds of 10 ms. If the count never matches, it goes
     * on anyway and leaves the failure to the assertion that follows.
     */
    private void filter(String text, int expected) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.search_input_text)).setQuery(text, false);
        for (int i = 0; i < 200 && list().getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
    }

    /**
     * objectID and key are both set to key. makadir holds the recipe's ingredients separated by
     * spaces, and the show button's search is checked against them.
     */
    private static void record(String key, String makadir) throws Exception {
        Index.put("Obsatia", new JSONObject().put("objectID", key).put("name", "وصفة " + key).put("desc", "d")
                .put("makadir", makadir).put("chef", "c").put("key", key).put("ixnoro", "i").put("image", "https://img.example/" + key + ".jpg")
                .put("ratingresult", 4).put("video", "").put("status", "ok"));
    }

    /**
     * Depth-first search for the first view with this id that is shown. isShown needs the view and
     * all its ancestors to be visible, so a hidden view gives null.
     */
    private static TextView shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) v).getChildAt(i), id);
            if (t != null) return t;
        }
        return null;
    }

    private TextView snackbar(int id) {
        // Searching from the decor view finds any view in the activity's window.
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** The Remote Config tags, the typed filter, chips in and out, the show button. */
    @Test
    public void picksTagsAsChips() throws Exception {
        start("a-b-c");
        assertEquals("[a, b, c]", shownTags());
        assertEquals(View.GONE, activity.showButton.getVisibility());
        // Typing "B" leaves only the row "b", so the filter ignores case; the empty query brings
        // all three rows back.
        filter("B", 1);
        assertEquals("[b]", shownTags());
        filter("", 3);

        // Tapping c turns it into the first chip and takes it out of the list; one chip is enough
        // to show the button.
        tap("c");
        assertEquals("c", ((Chip) chips().getChildAt(0)).getText().toString());
        assertEquals("[a, b]", shownTags());
        assertEquals(View.VISIBLE, activity.showButton.getVisibility());

        // The list is [b] after a is tapped. Closing chip c puts it back at the top, giving [c,
        // b], and a remains as the only chip.
        tap("a");
        ((Chip) chips().getChildAt(0)).performCloseIconClick();
        idle();
        assertEquals("[c, b]", shownTags());
        assertEquals(View.VISIBLE, activity.showButton.getVisibility());
        // Clicking the chip itself also removes it: a goes back to the top, no chips remain and
        // the button hides again.
        chips().getChildAt(0).performClick();
        idle();
        assertEquals(0, chips().getChildCount());
        assertEquals("[a, c, b]", shownTags());
        assertEquals(View.GONE, activity.showButton.getVisibility());
    }

    /** The show button finds the recipes holding every chosen ingredient, or says there is none. */
    @Test
    public void showButtonFindsRecipesHoldingAllChips() throws Exception {
        // k1 holds دجاج and بصل, and k2 holds only دجاج. No record holds عدس, so the pair chosen
        // next matches nothing.
        record("k1", "دجاج بصل طماطم");
        record("k2", "دجاج جبن");
        start("دجاج-بصل-عدس");
        tap("دجاج", "عدس");
        activity.showButton.performClick();
        idle();
        assertEquals("لا توجد أي وصفة تحتوي على هذه المقادير", snackbar(com.google.android.material.R.id.snackbar_text).getText().toString());
        // With no match, nothing is started, the button can be clicked again and the loading icon
        // is hidden.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.showButton.isClickable());
        assertEquals(View.GONE, activity.loadingIcon.getVisibility());

        // Chip 1 is عدس. Removing it and adding بصل leaves دجاج and بصل, and only k1 holds both.
        chips().getChildAt(1).performClick();
        idle();
        tap("بصل");
        activity.showButton.performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FiltredIxnoroListActivity.class.getName(), started.getComponent().getClassName());
        // The query joins the chips in order, each followed by a space.
        assertEquals("دجاج بصل ", started.getStringExtra("query"));
        List<Obsatia> found = (List<Obsatia>) started.getSerializableExtra("obsatia");
        assertEquals(1, found.size());
        assertEquals("k1", found.get(0).getKey());
    }

    /** The 5-chip cap: a sixth tap adds nothing and offers the search in a snackbar, whose action runs that search. */
    @Test
    public void sixthTagOffersTheSearch() throws Exception {
        record("k1", "a b c d e f");
        start("a-b-c-d-e-f");
        // Only five chips are allowed. f stays in the list and its tap only raises the snackbar.
        tap("a", "b", "c", "d", "e", "f");
        assertEquals(5, chips().getChildCount());
        assertEquals("[f]", shownTags());
        assertEquals("وصلت الى الحد الأقصى.", snackbar(com.google.android.material.R.id.snackbar_text).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        snackbar(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The snackbar's action searches with the five chips, "a b c d e ", and k1 holds them all.
        assertEquals("a b c d e ", started.getStringExtra("query"));
        assertEquals(1, ((List<?>) started.getSerializableExtra("obsatia")).size());
    }

    /** A Remote Config list that ends in "-" still opens the screen with its tags. */
    @Test
    public void aListEndingInADashOpens() throws Exception {
        start("a-b-");
        // The trailing dash gives a third, empty row instead of being dropped, and the screen
        // still opens.
        assertEquals("[a, b, ]", shownTags());
    }
}
