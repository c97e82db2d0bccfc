// Stand-in for RemoteMessage. A message is its data and, unless it is data-only, its notification part (title, body, image), each a
// Bundle of its own (see FirebaseMessagingService).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle data, Bundle notification) {
        if (data != null) {
            // Every key is kept, unlike the library's getData, which leaves out reserved keys such
            // as from and collapse_key.
            for (String key : data.keySet()) {
                this.data.put(key, data.getString(key));
            }
        }
        this.notification = notification == null ? null : new Notification(notification.getString("title"),
                notification.getString("body"), notification.getString("image"));
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String image;

        Notification(String title, String body, String image) {
            this.title = title;
            this.body = body;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return image != null ? Uri.parse(image) : null;
        }
    }
}
