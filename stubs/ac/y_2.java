// Stand-in for the minified name of RemoteMessage: T() = getData, U() = getNotification.
package ac;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public y_2(Bundle extras) {
        boolean hasNotification = false;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            hasNotification |= key.startsWith(NOTIFICATION);
            if (value != null && !key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")) {
                data.put(key, String.valueOf(value));
            }
        }
        notification = hasNotification ? new Notification(extras.getString(NOTIFICATION + "title"),
                extras.getString(NOTIFICATION + "body"), extras.getString(NOTIFICATION + "image")) : null;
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
