/*
 * Tests the app's start path: the application's start-up work, the splash delay and key hand-off,
 * and the home screen's recipes, chefs, styles, favourites and slides. It also covers link
 * handling, the drawer, search, the review prompt and update-listener cleanup. Every test writes
 * its Firestore documents first and then builds the activity. It then advances the main looper
 * with idle so that async reads and delayed posts run before it checks views, fields or the
 * intents queued on the application.
 */
package com.telvevel.wassafatdz;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.Chefs.ChefActivity;
import com.telvevel.wassafatdz.Favorite.FavListActivity;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;
import com.telvevel.wassafatdz.StylesOfMeals.AllStylesActivity;
import com.telvevel.wassafatdz.StylesOfMeals.StylesOfMealsActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application; every intent an activity starts is queued on it and read by
     * nextStarted.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        Launcher.device();
        FirebaseFirestore.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then. This is how the
     * tests cross the splash and review delays without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes fields as alternating name and value. An odd count throws at fields[i + 1]. Merge
     * keeps fields already in the document, and the 10 ms idle lets the write complete before the
     * caller goes on.
     */
    static void put(String path, String id, Object... fields) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) m.put((String) fields[i], fields[i + 1]);
        FirebaseFirestore.getInstance().collection(path).document(id).set(m, SetOptions.merge());
        idle(10);
    }

    /**
     * Writes every field a recipe has. The chef is "chef " plus the name, so a test can check the
     * chef extra, and a status other than "ok" lets a test check filtering.
     */
    static void recipe(String key, String name, String status) {
        put("Obsatia", key, "key", key, "name", name, "status", status, "chef", "chef " + name,
                "desc", "d", "makadir", "m", "ixnoro", "i", "video", "v", "image", "img");
    }

    /**
     * Pops one intent from the application's queue, so each call returns the next start, or null
     * once none is left.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void applicationStartSetsUpTheProcess() {
        // The application's start-up already counted one open before this test ran.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("open_times", 0));
        // 100 ms lets the remote config fetch, the anonymous sign-in and the sync stamp finish.
        idle(100);
        assertEquals("3-الشاف أمين-الشافة سارة-الشافة ليلى", FirebaseRemoteConfig.getInstance().getString("chefs"));
        assertEquals(1L, FirebaseRemoteConfig.getInstance().getLong("numberOfAccounts"));
        assertFalse(FirebaseRemoteConfig.getInstance().getBoolean("algolia"));
        assertNotNull(FirebaseAuth.getInstance().currentUser);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("nativeHomeAdMob", false));
        assertFalse(app.getSharedPreferences("saveData", Context.MODE_PRIVATE).getString("lastSync", "").isEmpty());
    }

    @Test
    public void splashOpensHomeAfterOneSecond() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // At 900 ms nothing has started. The extra 200 ms, 1100 ms in all, passes the one-second
        // delay.
        idle(900);
        assertNull(nextStarted());
        idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithKeyOpensTheRecipe() {
        recipe("k1", "شوربة", "ok");
        // A key found in Obsatia sends the splash straight to the viewer, carrying the recipe's
        // fields as extras.
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent().putExtra("key", "k1")).setup();
        idle(100);
        Intent viewer = nextStarted();
        assertEquals(FirstIxnoroViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("شوربة", viewer.getStringExtra("name"));
        assertEquals("chef شوربة", viewer.getStringExtra("chef"));

        // A key with no document falls back to home after the same delay, hence the 1100 ms idle.
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent().putExtra("key", "nope")).setup();
        idle(1100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeShowsRecipesChefsStylesAndFavourites() {
        // Eight "ok" recipes and one with status "no". The home list must leave r9 out and show
        // only six of the rest, with r8 first.
        for (int i = 1; i <= 8; i++) recipe("k" + i, "r" + i, "ok");
        recipe("k9", "r9", "no");
        put("UsersFavData", "device-1", "favs", Arrays.asList("k2", "k5"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        RecyclerView newest = home.ixnoroList;
        assertEquals(6, newest.getAdapter().getItemCount());
        assertEquals("r8", home.obsatiaItems.get(0).getName());
        assertEquals(View.GONE, home.shimmerView.getVisibility());
        // Three chefs, matching the three names in the chefs config value.
        assertEquals(3, home.chefsList.getAdapter().getItemCount());
        assertEquals(4, home.stylesList.getAdapter().getItemCount());
        assertNotEquals(0, home.styleItems.get(0).getImage());
        assertEquals(2, home.favObsatiaItems.size());
        assertTrue(FirebaseMessaging.subscribedTopics().containsAll(Arrays.asList("all", "ramadan")));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("chef"));

        // Measuring and laying out make the RecyclerView create its child views. Without this,
        // getChildAt(0) returns null.
        home.chefsList.measure(0, 0);
        home.chefsList.layout(0, 0, 1000, 300);
        home.chefsList.getChildAt(0).performClick();
        Intent chef = nextStarted();
        assertEquals(ChefActivity.class.getName(), chef.getComponent().getClassName());
        // The first child is the first name in the chefs config.
        assertEquals("الشاف أمين", chef.getStringExtra("chef"));
    }

    @Test
    public void stylesOpenTheirLists() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        home.stylesList.measure(0, 0);
        home.stylesList.layout(0, 0, 1000, 1000);
        // Child 0 opens the list of all styles. Each other child opens one style, passed as the
        // "style" extra.
        home.stylesList.getChildAt(0).performClick();
        assertEquals(AllStylesActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.stylesList.getChildAt(1).performClick();
        Intent style = nextStarted();
        assertEquals(StylesOfMealsActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("حلويات", style.getStringExtra("style"));
    }

    @Test
    public void favouritesWithoutKeysHideTheStrip() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        assertEquals(View.GONE, home.favLayout.getVisibility());
    }

    @Test
    public void favouritesShowAtMostSix() {
        for (int i = 1; i <= 8; i++) recipe("k" + i, "r" + i, "ok");
        // Eight favourite keys, all of them existing "ok" recipes, so only the cap can explain
        // six.
        put("UsersFavData", "device-1", "favs", Arrays.asList("k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        assertEquals(6, home.favObsatiaItems.size());
    }

    @Test
    public void slideShowKeepsOnlyTodaysSlides() {
        // Slide a's day range includes today. Slide b's range ended long ago, so only a is kept
        // and the slider shows.
        put("Ads/InterAds/SlideShowAds", "a", "status", "ok", "startday", 20000101L, "endday", 20991231L,
                "image", "i", "url", "u", "name", "n", "key", "k");
        put("Ads/InterAds/SlideShowAds", "b", "status", "ok", "startday", 20000101L, "endday", 20000102L,
                "image", "i", "url", "u", "name", "n", "key", "k");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        assertEquals(1, home.slideImages.size());
        assertEquals(View.VISIBLE, home.imageSlider.getVisibility());
    }

    @Test
    public void keyExtraAndSharedLinkOpenTheRecipe() {
        recipe("k1", "شوربة", "ok");
        // A key extra opens the recipe and finishes home.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("key", "k1")).setup().get();
        idle(200);
        assertEquals("شوربة", nextStarted().getStringExtra("name"));
        assertTrue(home.isFinishing());

        // A shared link's key query parameter becomes the viewer's key extra. The open is logged
        // with the key as its "level" parameter.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://recipelink.example/?key=k1"))).setup();
        idle(200);
        assertEquals("k1", nextStarted().getStringExtra("key"));
        assertTrue(FirebaseAnalytics.loggedEvents().stream().anyMatch(e -> e.first.equals("open_shared_ixnoro")
                && "k1".equals(e.second.getString("level"))));
    }

    @Test
    public void dynamicLinkWithKeyOpensTheRecipeAndWithoutWelcomes() {
        recipe("k1", "شوربة", "ok");
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.example/r?key=k1"))).setup();
        idle(200);
        assertEquals(FirstIxnoroViewerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A link without a key opens nothing and shows the welcome toast.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://links.example/welcome"))).setup();
        idle(200);
        assertEquals("مرحبا بك", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensScreensAndChefs() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.get_makadir_activity).isVisible());
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.fav_list_activity));
        assertEquals(FavListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Item 5's submenu holds the chefs, and item 1 is the second name in the config.
        MenuItem chef = nav.getMenu().getItem(5).getSubMenu().getItem(1);
        home.onNavigationItemSelected(chef);
        assertEquals("الشافة سارة", nextStarted().getStringExtra("chef"));

        DrawerLayout drawer = home.drawerLayout;
        // While the drawer is open, back closes it and home stays. Once it is closed, back
        // finishes home.
        drawer.openDrawer(Gravity.START, false);
        idle(100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        drawer.closeDrawer(Gravity.START, false);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchMenuOpensSearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        home.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sixteenthStartAsksForAReviewAfterFiveSeconds() {
        // Overwrites the stored open count with 16 before home starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("open_times", 16).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // No review request is logged by 4 s; one is by 5.5 s. This places the request's delay
        // after 4 seconds and no later than 5.5 seconds.
        idle(4000);
        assertFalse(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.startsWith("requestInAppReview")));
        idle(1500);
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.startsWith("requestInAppReview")));
    }

    @Test
    public void updateCheckOffersNoUpdate() {
        // The controller is kept so the same activity can be driven through destroy afterwards.
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        idle(500);
        // The update check offers no update, so no update flow is started for a result.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertTrue(home.appUpdateManager.listeners.contains(home.updateListener));
        // a destroyed home (a rotation, a relaunch) leaves nothing behind in the update manager
        controller.pause().stop().destroy();
        assertFalse(home.appUpdateManager.listeners.contains(home.updateListener));
    }
}
