/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that carry a
 * downloaded picture. onMessageReceived picks one of four paths from the message: a chef path that
 * reads its text, image and ids from the data map and adds two action buttons, a path with fixed
 * text and a fixed image that opens the Ramadan tables list, and two paths that copy the title,
 * body and image from the notification payload. Each path makes a channel on Android O and later,
 * fills a NotificationCompat builder, fetches its image through downloadBitmap and posts the
 * result through NotificationManager.
 */
package com.telvevel.wassafatdz;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;
import com.telvevel.wassafatdz.Receiver.ChefNotificationReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The service has no fields, so each message is handled on its own. Messages only affect each
 * other through the notification ids they post under: a later post with the same id replaces the
 * notification already shown.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Returns null instead of throwing when the request fails. A malformed URL raises
     * MalformedURLException, which is an IOException, so it also ends in null. For example,
     * String.valueOf of a null image Uri gives the text "null", which is not a valid URL, so the
     * call returns null. Callers pass the result straight to the builder, so a missing image only
     * leaves the picture out.
     */
    public static Bitmap downloadBitmap(String url) {
        try{
            // Wrapping the connection with FirebasePerfUrlConnection lets Firebase Performance
            // Monitoring record this request. The download runs synchronously on the calling
            // thread.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.setDoInput(true);
            connection.connect();
            // The cast to HttpURLConnection above throws ClassCastException for a non-HTTP scheme
            // such as file:, and this catch does not handle that.
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null when the bytes are not an image it can decode, for
                // example an HTML error page.
                return BitmapFactory.decodeStream(input);
            } finally {
                // The finally block closes the stream and the connection whether decoding succeeds
                // or throws.
                input.close();
                connection.disconnect();
            }
        }catch (IOException ex) {
            // Any I/O failure is printed and turned into a null bitmap, so the notification is
            // still posted without a picture.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The branch order decides the path. A message whose data has both "chef" and "slectedDay"
     * takes the chef path, because "chef" is checked first.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map falls through to the last branch, which takes title, body and image
        // from U() instead. A data-only message with neither chef nor slectedDay has no text to
        // show, so it posts nothing.
        if(remoteMessage.getData().size() > 0) {
            // The chef path takes all of its shown text and its image from data keys. A missing
            // key gives null, which leaves that field empty.
            if (remoteMessage.getData().containsKey("chef")) {
                String key = remoteMessage.getData().get("key");
                // Defaults that apply when the message leaves out the matching keys.
                // Integer.parseInt throws NumberFormatException on a value that is not numeric,
                // and nothing here catches it.
                int notificationId = 1001;
                String title = remoteMessage.getData().get("title");
                String message = remoteMessage.getData().get("body");
                String photo_icon = remoteMessage.getData().get("image");
                String chef = remoteMessage.getData().get("chef");
                // Extras do not count when Android matches PendingIntents. Giving each chef
                // notification its own request codes keeps its open and stop intents from being
                // matched to those of another notification that uses the same codes.
                int openIntentRequestCode = 1;
                int disableIntentRequestCode = 2;
                // These three checks are separate ifs, not an else-if chain, so any combination of
                // the keys can override its default.
                if (remoteMessage.getData().containsKey("notificationID")) {
                    notificationId = Integer.parseInt(remoteMessage.getData().get("notificationID"));
                }   if (remoteMessage.getData().containsKey("openIntentRequestCode")) {
                    openIntentRequestCode = Integer.parseInt(remoteMessage.getData().get("openIntentRequestCode"));
                }   if (remoteMessage.getData().containsKey("disableIntentRequestCode")) {
                    disableIntentRequestCode = Integer.parseInt(remoteMessage.getData().get("disableIntentRequestCode"));
                }
                // notificationId travels with the intent so that MainActivity receives the id of
                // the notification that was tapped.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("notificationId", notificationId);
                // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The content tap and the
                // first action button share it, so one use spends it for both. FLAG_IMMUTABLE
                // stops the receiver from filling in the intent, and Android 12 and later require
                // a mutability flag.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, openIntentRequestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder notificationBuilder;
                // Notification channels exist only from Android O (API 26). Creating a channel
                // whose id already exists does not add a second one, so repeating this for each
                // message is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "ID";
                    CharSequence CHANNEL_NAME = "Name";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
                } else {
                    // Before O there are no channels, so the builder gets no channel id.
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), null);
                }
                // The broadcast carries disable=true, the chef name and the notification id to
                // ChefNotificationReceiver. This is the action behind the second button.
                Intent myIntent = new Intent(this, ChefNotificationReceiver.class);
                myIntent.putExtra("disable", true);
                myIntent.putExtra("chef", chef);
                myIntent.putExtra("notificationId", notificationId);
                PendingIntent disablePendingIntent = PendingIntent.getBroadcast(this, disableIntentRequestCode, myIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.setSmallIcon(R.drawable.logo3);
                notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                notificationBuilder.setContentTitle(title);
                // This replaces the builder's channel id "ID" with "chef". On O and later the
                // notification is posted to that id, not to the channel created above.
                notificationBuilder.setChannelId("chef");
                notificationBuilder.setTicker(title);
                notificationBuilder.setContentText(message);
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setContentIntent(pendingIntent);
                // The priority only takes effect before Android O. On O and later the channel's
                // importance is used instead.
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                // The same URL is downloaded twice, once for the large icon and once for the big
                // picture. That is two blocking requests for each notification.
                notificationBuilder.setLargeIcon(downloadBitmap(photo_icon));
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(downloadBitmap(photo_icon));
                // Passing null hides the large icon while the notification is expanded, so only
                // the big picture shows there.
                style.bigLargeIcon(null);
                notificationBuilder.setStyle(style);
                notificationBuilder.setAutoCancel(true);
                // The button labels are fixed Arabic strings. The first button reuses the content
                // intent, and the second sends the stop broadcast.
                notificationBuilder.addAction(R.mipmap.ic_launcher, "فتح", pendingIntent);
                notificationBuilder.addAction(R.mipmap.ic_launcher, "إيقاف", disablePendingIntent);
                // Posting under notificationId means a later chef message with the same id
                // replaces this one, not adds a second.
                notificationManager.notify(notificationId, notificationBuilder.build());
            } else if (remoteMessage.getData().containsKey("slectedDay")) {
                Intent intent = new Intent(this, RamadanTablesListActivity.class);
                intent.putExtra("slectedDay", remoteMessage.getData().get("slectedDay"));
                // NEW_TASK together with CLEAR_TASK empties any existing task first, so
                // RamadanTablesListActivity opens as its root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 is shared by every non-chef path. For the same target activity, a
                // new PendingIntent with FLAG_ONE_SHOT can match an earlier one that has not been
                // used yet.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "ID";
                    CharSequence CHANNEL_NAME = "Name";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
                } else {
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), null);
                }
                notificationBuilder.setSmallIcon(R.drawable.logo3);
                notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                notificationBuilder.setContentTitle("مائدة رمضان");
                notificationBuilder.setChannelId("suggestion");
                notificationBuilder.setTicker("مائدة رمضان");
                notificationBuilder.setContentText("إضغط هنا لرؤية التفاصيل.");
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setLargeIcon(downloadBitmap("https://www.alaraby.co.uk/sites/default/files/media/images/7BBF9E03-BAB1-4357-BB1D-CFF2F78711F7.jpg"));
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(downloadBitmap("https://www.alaraby.co.uk/sites/default/files/media/images/7BBF9E03-BAB1-4357-BB1D-CFF2F78711F7.jpg"));
                style.bigLargeIcon(null);
                notificationBuilder.setStyle(style);
                notificationBuilder.setAutoCancel(true);
                // The fixed id 1 is also used by the two notification-payload paths, so any of
                // these notifications replaces whichever of them is showing.
                int notificationId = 1;
                notificationManager.notify(notificationId, notificationBuilder.build());
            } else if (remoteMessage.getNotification() != null) {
                String key = remoteMessage.getData().get("key");
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("key", key);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "ID";
                    CharSequence CHANNEL_NAME = "Name";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                    notificationManager.createNotificationChannel(mChannel);
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
                } else {
                    notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), null);
                }
                notificationBuilder.setSmallIcon(R.drawable.logo3);
                notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
                notificationBuilder.setChannelId("suggestion");
                notificationBuilder.setTicker(remoteMessage.getNotification().getTitle());
                notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                // getImageUrl can be null. String.valueOf then yields "null", and downloadBitmap
                // returns null for that, so no picture is shown.
                notificationBuilder.setLargeIcon(downloadBitmap(String.valueOf(remoteMessage.getNotification().getImageUrl())));
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(downloadBitmap(String.valueOf(remoteMessage.getNotification().getImageUrl())));
                style.bigLargeIcon(null);
                notificationBuilder.setStyle(style);
                notificationBuilder.setAutoCancel(true);
                int notificationId = 1;
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }else {
            // This path handles messages with an empty data map. It reads getNotification()
            // without a null check, so it relies on the message having a notification payload. No
            // key extra is passed, so MainActivity is opened without one.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "ID";
                CharSequence CHANNEL_NAME = "Name";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                notificationManager.createNotificationChannel(mChannel);
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
            } else {
                notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), null);
            }
            notificationBuilder.setSmallIcon(R.drawable.logo3);
            notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            notificationBuilder.setChannelId("suggestion");
            notificationBuilder.setTicker(remoteMessage.getNotification().getTitle());
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setLargeIcon(downloadBitmap(String.valueOf(remoteMessage.getNotification().getImageUrl())));
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(downloadBitmap(String.valueOf(remoteMessage.getNotification().getImageUrl())));
            style.bigLargeIcon(null);
            notificationBuilder.setStyle(style);
            notificationBuilder.setAutoCancel(true);
            // The id matches the other non-chef paths, so at most one of these notifications stays
            // on screen at a time.
            int notificationId = 1;
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
