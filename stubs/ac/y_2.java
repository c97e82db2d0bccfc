// Stand-in for the minified name of RemoteMessage: T() = getData, U() = getNotification. A message
// is its data and, unless it is data-only, its notification part (title, body, image), each a
// Bundle of its own (see FirebaseMessagingService).
package ac;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public y_2(Bundle data, Bundle notification) {
        if (data != null) {
            for (String key : data.keySet()) {
                this.data.put(key, data.getString(key));
            }
        }
        this.notification = notification == null ? null : new Notification(notification.getString("title"),
                notification.getString("body"), notification.getString("image"));
    }

    public Map<String, String> T() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification U() {
        return notification;
    }

    /** a = title, b = body, a() = image URL. */
    public static class Notification {
        public final String a;
        public final String b;
        private final String image;

        Notification(String title, String body, String image) {
            a = title;
            b = body;
            this.image = image;
        }

        public Uri a() {
            return image != null ? Uri.parse(image) : null;
        }
    }
}
