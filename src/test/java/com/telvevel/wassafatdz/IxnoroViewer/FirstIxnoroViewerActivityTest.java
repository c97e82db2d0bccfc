/*
 * Tests FirstIxnoroViewerActivity by seeding recipe k1 with a Rating map and launching it with the
 * extras from IxnoroViewerActivityTest.intent. The name, description and steps therefore come from
 * the extras, not from Firestore. The rating test checks the stored vote, the average, the
 * analytics count, and that device-1 is not asked again once it has voted.
 */
package com.telvevel.wassafatdz.IxnoroViewer;

import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.count;
import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.field;
import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.idle;
import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.intent;
import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.put;
import static com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirstIxnoroViewerActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
    }

    /**
     * Only the key and the Rating map are written; the displayed text comes from the intent. The
     * 100 ms idle lets the activity's read of k1 arrive before any check.
     */
    static FirstIxnoroViewerActivity open(Map<String, String> rating) {
        put("Obsatia", "k1", "key", "k1", "Rating", rating);
        FirstIxnoroViewerActivity a = Robolectric.buildActivity(FirstIxnoroViewerActivity.class,
                intent(FirstIxnoroViewerActivity.class, "k1")).setup().get();
        idle(100);
        return a;
    }

    @Test
    public void showsTheEightExtrasAndBackGoesHome() {
        FirstIxnoroViewerActivity a = open(new HashMap<>());
        assertEquals("شوربة", text(a, R.id.ixnoro_name));
        assertEquals("سهلة", text(a, R.id.ixnoro_desc));
        assertEquals("اطبخ", text(a, R.id.ixnoro_steps));
        // Back from this screen starts MainActivity and finishes the viewer, instead of only
        // closing it.
        a.onBackPressed();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.telvevel.wassafatdz.MainActivity", home.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratingIsWrittenAndAveragedOnceOrNotOffered() {
        Map<String, String> rating = new HashMap<>();
        // device-2 has already voted 5.0.
        rating.put("device-2", "5.0");
        FirstIxnoroViewerActivity a = open(rating);
        // The submit button stays hidden until the bar has a value.
        assertEquals(View.GONE, a.submitButton.getVisibility());
        a.ratingBar.setRating(2f);
        a.submitButton.performClick();
        idle(100);
        // The vote is stored as the string "2.0" under this device's id. The average is (5.0 +
        // 2.0) / 2 = 3.5.
        assertEquals("2.0", ((Map<?, ?>) field("Obsatia", "k1", "Rating")).get("device-1"));
        assertEquals(3.5, ((Number) field("Obsatia", "k1", "ratingresult")).doubleValue(), 1e-6);
        assertEquals(View.GONE, a.questionView.getVisibility());
        assertEquals(1, count("rated_ixnoro"));
        FirstIxnoroViewerActivity again = Robolectric.buildActivity(FirstIxnoroViewerActivity.class,
                intent(FirstIxnoroViewerActivity.class, "k1")).setup().get();
        idle(100);
        // A new viewer for the same recipe finds device-1 in the Rating map, so it hides both the
        // bar and the question.
        assertEquals(View.GONE, again.ratingBar.getVisibility());
        assertEquals(View.GONE, again.questionView.getVisibility());
    }
}
