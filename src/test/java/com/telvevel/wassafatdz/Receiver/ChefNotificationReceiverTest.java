/*
 * Tests the stop action on a chef's recipe notification. A follow is made of two parts: a topic
 * subscription derived with StringUtils.builderOf from the chef's name, and a true flag under that
 * name in the "subscribe" preferences. followedChefsNotification() sets up both and posts
 * notification 7 through MyFirebaseMessagingServiceTest.push(), then the stop action's broadcast
 * PendingIntent is sent. When online, both parts must be undone, with a toast, a logged analytics
 * event and the notification cancelled. When stubs.Network.offline is set, both parts must stay,
 * and only a connection toast appears.
 */
package com.telvevel.wassafatdz.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvevel.wassafatdz.Launcher;
import com.telvevel.wassafatdz.MyFirebaseMessagingServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import utils.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class ChefNotificationReceiverTest {

    @Before
    public void setUp() throws Exception {
        Launcher.device();
    }

    /** سارة is followed (topic and preference), and her recipe's notification is shown. */
    static Notification followedChefsNotification(Context context, String topic) {
        // The test derives the topic itself, and the assertions expect the receiver to unsubscribe
        // that same string.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
        context.getSharedPreferences("subscribe", Context.MODE_PRIVATE).edit().putBoolean("سارة", true).apply();
        // notificationID matches the id 7 that push() reads, so the stop action's notificationId
        // extra is expected to be 7.
        Notification n = MyFirebaseMessagingServiceTest.push(7, null, "chef", "سارة", "key", "k1", "title", "t",
                "body", "b", "notificationID", "7");
        // Lets posted work from the subscription, the preference write and the service run before
        // the action is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return n;
    }

    @Test
    public void stopActionUnfollowsTheChef() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String topic = StringUtils.builderOf("سارة").toString();
        Notification n = followedChefsNotification(context, topic);
        assertTrue(FirebaseMessaging.subscribedTopics().contains(topic));

        // actions[1] is the stop action; send() broadcasts it, and the idle that follows lets the
        // receiver run.
        n.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(FirebaseMessaging.subscribedTopics().contains(topic));
        // The default is true, so this passes only if the receiver stored false; a missing key
        // would fail it.
        assertFalse(context.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getBoolean("سارة", true));
        assertEquals("تم إلغاء المتابعة من سارة", ShadowToast.getTextOfLatestToast());
        // Takes the first logged event, so the test expects no earlier event in this run.
        Pair<String, Bundle> event = FirebaseAnalytics.loggedEvents().get(0);
        assertEquals("unsubscribe_from_chef", event.first);
        assertEquals("سارة", event.second.getString(FirebaseAnalytics.Param.ITEM_NAME));
        // Null shows that notification 7 was cancelled.
        assertNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7));
    }

    @Test
    public void stopActionWithNoNetworkKeepsTheChefFollowed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String topic = StringUtils.builderOf("سارة").toString();
        Notification n = followedChefsNotification(context, topic);
        // The offline flag is static, so it is reset in finally to keep later tests online even if
        // send() throws.
        stubs.Network.offline = true;
        try {
            n.actions[1].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } finally {
            stubs.Network.offline = false;
        }
        assertTrue(FirebaseMessaging.subscribedTopics().contains(topic));
        // The default is false, so this passes only if the stored flag is still true.
        assertTrue(context.getSharedPreferences("subscribe", Context.MODE_PRIVATE).getBoolean("سارة", false));
        assertEquals("تحقق من الإتصال بالإنترنت", ShadowToast.getTextOfLatestToast());
    }
}
