// Stand-in for the minified name of NotificationCompat.Builder: the served builder, plus the minified
// members; the fields s (icon, ticker), o, q, g and j reach it at b() (build).
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class o_2 extends NotificationCompat.Builder {
    public final Notification s = new Notification();
    /** color */
    public int o;
    /** channel id */
    public String q;
    /** content intent */
    public PendingIntent g;
    /** priority */
    public int j;

    public o_2(Context context, String channelId) {
        super(context, channelId);
        q = channelId;
    }

    public static CharSequence c(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public o_2 f(CharSequence title) { setContentTitle(title); return this; }
    public o_2 e(CharSequence text) { setContentText(text); return this; }
    public o_2 j(CharSequence ticker) { s.tickerText = c(ticker); return this; }
    public o_2 g(int defaults) { setDefaults(defaults); return this; }
    public o_2 h(Bitmap icon) { setLargeIcon(icon); return this; }
    public o_2 i(NotificationCompat.Style style) { setStyle(style); return this; }
    public o_2 d(boolean autoCancel) { setAutoCancel(autoCancel); return this; }
    public o_2 a(int icon, CharSequence title, PendingIntent intent) { addAction(icon, title, intent); return this; }

    public Notification b() {
        setSmallIcon(s.icon);
        setTicker(s.tickerText);
        setColor(o);
        setChannelId(q);
        setContentIntent(g);
        setPriority(j);
        return build();
    }
}
