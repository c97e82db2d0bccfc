/*
 * Tests FavListActivity against Firestore, which reset clears before each test. Each test seeds
 * recipes, writes a favourites list for device-1 and builds the activity, then checks what its
 * RecyclerView or empty view shows. setUp must run first: Launcher.device sets the ANDROID_ID to
 * device-1, and that id names the favourites document that start writes.
 */
package com.telvevel.wassafatdz.Favorite;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.Lists;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.telvevel.wassafatdz.Lists.dragToEnd;
import static com.telvevel.wassafatdz.Lists.names;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavListActivityTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
    }

    /**
     * Writes the list with merge and idles so the write has landed before the activity reads it.
     * It idles again after setup so the activity's query callbacks have run before any assertion.
     */
    FavListActivity start(List<String> favs) {
        FirebaseFirestore.getInstance().collection("UsersFavData").document("device-1").set(Collections.singletonMap("favs", favs), SetOptions.merge());
        Lists.idle();
        FavListActivity activity = Robolectric.buildActivity(FavListActivity.class, new Intent()).setup().get();
        Lists.idle();
        return activity;
    }

    /** This device's favourites, 8 a page, the rest on a drag to the end. */
    @Test
    public void listsTheDevicesFavouritesPageByPage() {
        Lists.put(100, 12, "طبق", "حلويات");
        List<String> favs = new ArrayList<>(), favNames = new ArrayList<>();
        // Ten favourite keys, 101 to 110, each paired with the name the assertions expect for it.
        // Only ten of the twelve seeded recipes are favourites, so the screen must keep only the
        // favourites.
        for (int i = 1; i <= 10; i++) {
            favs.add(String.valueOf(100 + i));
            favNames.add("طبق " + i);
        }
        FavListActivity activity = start(favs);

        assertEquals("الوصفات المحفوظة", activity.toolbar.getTitle());
        // The first page holds 8 of the 10. The drag loads the other 2, and the sets are compared
        // because the test does not fix the order.
        assertEquals(8, names(activity.recyclerView).size());
        dragToEnd(activity.recyclerView);
        assertEquals(10, names(activity.recyclerView).size());
        assertEquals(new HashSet<>(favNames), new HashSet<>(names(activity.recyclerView)));
    }

    /** No favourites: the empty list says so. */
    @Test
    public void saysWhenThereAreNoFavourites() {
        Lists.put(100, 3, "طبق", "حلويات");
        // An empty list is still written, so the favourites document exists but holds no keys.
        FavListActivity activity = start(new ArrayList<>());

        TextView empty = activity.findViewById(R.id.empty_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("لا توجد وصفات محفوظة", empty.getText().toString());
    }
}
