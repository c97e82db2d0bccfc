/*
 * Tests the app's messaging service by delivering messages to a service that Robolectric builds,
 * then reading the notification that the shadow NotificationManager holds. push() packs data pairs
 * and an optional notification part under FirebaseMessagingService.DATA and NOTIFICATION. opened()
 * checks that a PendingIntent starts an activity, is immutable and targets the expected class, and
 * it returns the wrapped intent so callers can check its extras. The cases cover a chef's recipe
 * with open and stop actions, a Ramadan day, messages with a notification part, a data-only
 * message, and an image served by a local HTTP server.
 */
package com.telvevel.wassafatdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;
import com.telvevel.wassafatdz.Receiver.ChefNotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
    }

    /**
     * Delivers a message, its notification part (title, body, image) unless null and its data pairs,
     * and returns the notification posted under id.
     */
    public static Notification push(int id, String[] notification, String... data) {
        Bundle dataBundle = new Bundle();
        // Data is read as key/value pairs, so an odd count throws on the last key. For example,
        // ("key", "k3") gives one entry.
        for (int i = 0; i < data.length; i += 2) dataBundle.putString(data[i], data[i + 1]);
        Intent intent = new Intent().putExtra(FirebaseMessagingService.DATA, dataBundle);
        if (notification != null) {
            Bundle part = new Bundle();
            part.putString("title", notification[0]);
            part.putString("body", notification[1]);
            // The image is an optional third element; a two-element array stores a null image.
            part.putString("image", notification.length > 2 ? notification[2] : null);
            intent.putExtra(FirebaseMessagingService.NOTIFICATION, part);
        }
        // The intent is delivered once, through create() and then startCommand(). The notification
        // is read straight after, with no looper idle in between.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when nothing was posted under id, which is what the data-only case asserts.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static String text(Notification n, String extra) {
        // Throws NullPointerException when the extra is absent, so the calling test fails there.
        return n.extras.getCharSequence(extra).toString();
    }

    private static Intent opened(PendingIntent pending, Class<?> target) {
        assertTrue(shadowOf(pending).isActivityIntent());
        assertTrue(shadowOf(pending).isImmutable()); // a device (target 31+) refuses one without
        Intent intent = shadowOf(pending).getSavedIntent();
        // Compares the component's class name, so the PendingIntent must name its target class
        // explicitly.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void chefRecipeOffersOpenAndStop() {
        // The data carries notificationID "7", and the notification is looked up under 7. The stop
        // intent is expected to carry the same id as an int extra.
        Notification n = push(7, null, "chef", "سارة", "key", "k1", "title", "طبق جديد", "body", "من سارة",
                "image", "http://images.example/k1.png", "notificationID", "7");
        assertEquals("طبق جديد", text(n, Notification.EXTRA_TITLE));
        assertEquals("من سارة", text(n, Notification.EXTRA_TEXT));
        assertEquals("k1", opened(n.contentIntent, MainActivity.class).getStringExtra("key"));
        // The first action opens the recipe; the second is a broadcast to
        // ChefNotificationReceiver, checked below.
        assertEquals(2, n.actions.length);
        assertEquals("فتح", n.actions[0].title.toString());
        assertEquals("k1", opened(n.actions[0].actionIntent, MainActivity.class).getStringExtra("key"));
        assertEquals("إيقاف", n.actions[1].title.toString());
        assertTrue(shadowOf(n.actions[1].actionIntent).isBroadcastIntent());
        Intent stop = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        assertEquals(ChefNotificationReceiver.class.getName(), stop.getComponent().getClassName());
        assertEquals("سارة", stop.getStringExtra("chef"));
        assertEquals(7, stop.getIntExtra("notificationId", 0));
        // the image is out of reach: no large icon, the notification still shows
        assertNull(n.getLargeIcon());
    }

    @Test
    public void ramadanDayOpensTheTables() {
        // The extra name "slectedDay" is used as spelled, on both the data key and the opened
        // intent.
        Notification n = push(1, null, "slectedDay", "20000102");
        assertEquals("مائدة رمضان", text(n, Notification.EXTRA_TITLE));
        assertEquals("20000102", opened(n.contentIntent, RamadanTablesListActivity.class).getStringExtra("slectedDay"));
    }

    @Test
    public void suggestionAndPlainNotificationsWithoutImageOpenHome() {
        // A message with a notification part and a key opens MainActivity with that key.
        Notification n = push(1, new String[] {"اقتراح", "جربوا"}, "key", "k2");
        assertEquals("اقتراح", text(n, Notification.EXTRA_TITLE));
        assertEquals("جربوا", text(n, Notification.EXTRA_TEXT));
        assertEquals("k2", opened(n.contentIntent, MainActivity.class).getStringExtra("key"));

        // Posting again under id 1 replaces the previous notification, so the checks read the new
        // one.
        n = push(1, new String[] {"مرحبا", "نص"});
        assertEquals("مرحبا", text(n, Notification.EXTRA_TITLE));
        opened(n.contentIntent, MainActivity.class);

        // a data-only key message has no text to show: it posts nothing, and fails nowhere
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Because cancelAll() ran just before, the null comes from this message, not from the
        // earlier notification still held under id 1.
        assertNull(push(1, null, "key", "k3"));
    }

    @Test
    public void reachableImageBecomesTheLargeIcon() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 2×2 PNG in memory, so its exact byte length is known for the response header.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port; the URL reads it back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/i.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            // Closing the exchange ends the response, so the image download can complete.
            ex.close();
        });
        server.start();
        try {
            Notification n = push(1, new String[] {"صورة", "نص",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/i.png"});
            assertNotNull(n.getLargeIcon());
        } finally {
            // Stopped in finally, so the server does not outlive a failed assertion.
            server.stop(0);
        }
    }
}
