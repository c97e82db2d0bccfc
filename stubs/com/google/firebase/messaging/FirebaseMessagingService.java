// Stand-in for FirebaseMessagingService: a start intent's extras are a message arriving while the app runs
// (data as plain extras, the notification part as gcm.notification.title/body/image), handed to c().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** onMessageReceived */
    public void c(ac.y_2 message) {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) c(new ac.y_2(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
