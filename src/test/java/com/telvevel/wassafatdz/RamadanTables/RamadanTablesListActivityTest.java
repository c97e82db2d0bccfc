/*
 * Tests RamadanTablesListActivity. Day documents in RamadanTables hold a title and comma-separated
 * recipe keys, and the recipes themselves are in Obsatia. The activity turns each day into a tab
 * and a ViewPager page. It opens on today's page, or on the page named by a "slectedDay" extra.
 * Each page's RamadanDayFragment fills obsatiaList from the day's keys, and shows errorTextView
 * when none of them resolve.
 */
package com.telvevel.wassafatdz.RamadanTables;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.MainActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RamadanTablesListActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        // Clears the Firestore data, so days written by an earlier test do not add tabs here.
        FirebaseFirestore.reset();
    }

    private static void put(String collection, String id, Object... fields) {
        Map<String, Object> data = new HashMap<>();
        // Fields are given as alternating names and values; an odd count throws on the last name.
        for (int i = 0; i < fields.length; i += 2) data.put((String) fields[i], fields[i + 1]);
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data, SetOptions.merge());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Two days, the second without recipes; the second is today. */
    private static void days(String second) {
        // The first day lists k1 and k2, and both documents are written below. The second day
        // lists only k9, which no document has, so its grid stays empty.
        put("RamadanTables", "20000101", "title", "اليوم 1", "keys", "k1,k2");
        put("RamadanTables", second, "title", "اليوم 2", "keys", "k9");
        put("Obsatia", "k1", "key", "k1", "name", "شوربة", "desc", "a");
        put("Obsatia", "k2", "key", "k2", "name", "بوراك", "desc", "b");
        idle();
    }

    @Test
    public void daysBecomePagesAndTodayIsShown() {
        // Today's document id is built as yyyyMMdd in the Africa/Algiers zone. The assertions
        // expect the activity to pick the tab whose id matches that date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.FRANCE);
        sdf.setTimeZone(TimeZone.getTimeZone("Africa/Algiers"));
        days(sdf.format(new Date()));
        RamadanTablesListActivity activity = Robolectric.buildActivity(RamadanTablesListActivity.class).setup().get();
        idle();
        // The first day's id sorts before today's, so today is expected at tab index 1.
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("اليوم 2", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("اليوم 2", activity.selectedDayText.getText().toString());
        // the previous button turns to the first day, whose recipes fill its grid
        activity.previousButton.performClick();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("اليوم 1", activity.selectedDayText.getText().toString());
        RamadanTablesListActivity.RamadanDayFragment first = (RamadanTablesListActivity.RamadanDayFragment) activity.adapter.fragments.get(0);
        // Both keys of the first day resolve, so its list holds two recipes, and the loading
        // shimmer and the error text are hidden.
        assertEquals(2, first.obsatiaList.size());
        assertEquals(View.GONE, first.shimmerContainer.getVisibility());
        assertEquals(View.GONE, first.errorTextView.getVisibility());
    }

    @Test
    public void notifiedDayPicksItsPageShowsErrorWhenEmptyAndBackGoesHome() {
        // The second day gets a fixed past id here, so only the intent extra can select its page.
        days("20000102");
        Intent intent = new Intent().putExtra("slectedDay", "20000102");
        RamadanTablesListActivity activity = Robolectric.buildActivity(RamadanTablesListActivity.class, intent).setup().get();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        RamadanTablesListActivity.RamadanDayFragment second = (RamadanTablesListActivity.RamadanDayFragment) activity.adapter.fragments.get(1);
        assertEquals(View.VISIBLE, second.errorTextView.getVisibility());
        // k9 matches no recipe, so the list is empty and the error text is shown.
        assertEquals(0, second.obsatiaList.size());
        activity.onBackPressed();
        // Back does not just finish: the activity starts MainActivity, which is read from the
        // shadow's next started activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
