/*
 * Unsubscribes the device from a chef's Firebase Messaging topic when a broadcast carries a
 * "disable" extra, and does nothing for other intents. The topic name is built by encoding the
 * chef name one character at a time. On success the chef is stored as false in the "subscribe"
 * preferences, a toast is shown and an analytics event is logged. On failure a connection toast is
 * shown instead.
 */
package com.telvevel.wassafatdz.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicUnsubscribeContinuation;

import utils.StringUtils;

public class ChefNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("disable")){
            //enter here if the user want to unsubscribe from the chef topic
            StringBuilder subscribeTo = new StringBuilder();
            // The "chef" extra must be present, because a missing one gives null and length()
            // below would throw.
            final String chef = intent.getStringExtra("chef");
            for (int i = 0; i < chef.length(); i++) {
                // Each character is encoded on its own and appended in order, so the topic name
                // follows the chef name character by character.
                subscribeTo.append(StringUtils.encodeChar(String.valueOf(chef.charAt(i))));
            }
            //unsubscribe from the topic of the chef
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.topicsSubscriberTask.onSuccessTask(new TopicUnsubscribeContinuation(String.valueOf(subscribeTo), 3)).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    // onComplete runs whether the task succeeded or failed. The false flag, the
                    // toast and the analytics event are recorded only on success.
                    if (!task.isSuccessful()) return;
                    SharedPreferences sharedpreferences = context.getSharedPreferences("subscribe", Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedEditor = sharedpreferences.edit();
                    // The key is the raw chef name, not the encoded topic string.
                    sharedEditor.putBoolean(chef, false);
                    sharedEditor.apply();
                    //for unsubscribe we add false for the value of the chef we want to unsubscribe
                    Toast.makeText(context, "تم إلغاء المتابعة من " + chef, Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, chef);
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    mFirebaseAnalytics.logEvent("unsubscribe_from_chef", bundle);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // onComplete also runs on failure but returns early, so this is the only toast
                    // in that case.
                    Toast.makeText(context, "تحقق من الإتصال بالإنترنت", Toast.LENGTH_LONG).show();
                }
            });
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is cancelled at once, without waiting for the unsubscribe result.
            // If no id was passed, 1001 is cancelled.
            manager.cancel(intent.getIntExtra("notificationId", 1001));
        }
    }
}
