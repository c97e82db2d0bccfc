// Stand-in for FirebaseMessagingService: a start intent is a message arriving while the app runs,
// its data a Bundle under DATA and its notification part (title, body, image) a Bundle under
// NOTIFICATION, handed to onMessageReceived().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String DATA = "data";
    public static final String NOTIFICATION = "notification";

    public void onMessageReceived(RemoteMessage message) {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onMessageReceived runs here on the main thread; the library calls it on a background
        // thread.
        if (intent != null) onMessageReceived(new RemoteMessage(intent.getBundleExtra(DATA), intent.getBundleExtra(NOTIFICATION)));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
