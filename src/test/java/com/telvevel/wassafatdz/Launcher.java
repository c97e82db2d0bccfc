/*
 * Gives the tests and a command-line run the same device set-up. offline points HTTP and HTTPS at
 * a local proxy, and device sets the ANDROID_ID to device-1 and registers the manifest's content
 * providers. start opens an activity, follows the launches it chains for up to ten steps, and
 * prints the last screen left showing: its toolbar title and visible text, plus an optional PNG.
 * find and print walk the view tree depth-first for start.
 */
package com.telvevel.wassafatdz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric and prints what it shows: the start command of the README.
 * -Dactivity=<class> starts another activity, -DidleMs= how long the main looper runs at each
 * screen, -Dscreenshot=x.png saves a picture (with -Drobolectric.graphicsMode=NATIVE).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Runs the start test through JUnit, prints each failure's trace and exits with 0 only if
     * every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Keeps every URL in the code on this machine: image loads fail quietly, as offline. */
    public static void offline() {
        for (String p : new String[] {"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", "9");
        }
    }

    /** What a device has before an app starts: an ANDROID_ID and the manifest's providers. */
    public static void device() throws Exception {
        offline();
        Application app = RuntimeEnvironment.getApplication();
        // device-1 is the id the tests use for the favourites document and as the rating key.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo p : providers) {
                // Each provider is created and attached under its own authority. The null check
                // covers a package that declares no providers.
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        }
    }

    @Test
    public void start() throws Exception {
        device();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no activity property, the package's launch intent is used. A name starting with "."
        // is resolved against the package name.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // An empty idleMs falls back to 500; any other value must parse as a long.
        long idle = Long.parseLong(System.getProperty("idleMs", "500").isEmpty() ? "500" : System.getProperty("idleMs", "500"));
        Activity shown = null;
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== start " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idle));
            // Keeps the first activity even if it finishes. After that, an activity replaces it
            // only if it stays open.
            if (!activity.isFinishing() || shown == null) shown = activity;
            intent = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as ones handed to other apps, are printed and
            // skipped.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("== outside intent " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null && !activity.isFinishing()) shown = activity;
        }
        System.out.println("== shown: " + shown.getClass().getName());
        Toolbar toolbar = find(shown.getWindow().getDecorView(), Toolbar.class);
        if (toolbar != null) System.out.println("== title: " + toolbar.getTitle());
        print(shown.getWindow().getDecorView());
        String shot = System.getProperty("screenshot", "");
        if (!shot.isEmpty()) {
            View root = shown.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, drawn at full PNG quality.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + shot);
        }
    }

    /**
     * Pre-order depth-first search that may return the root itself; it stops at the first view of
     * the type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void print(View v) {
        // A view that is not VISIBLE is skipped along with all its children; otherwise non-empty
        // text is printed in tree order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
