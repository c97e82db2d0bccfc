// Stand-in for the minified name of NotificationCompat.BigPictureStyle: b (the picture) reaches it at build.
package a0;

import android.graphics.Bitmap;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class m_2 extends NotificationCompat.BigPictureStyle {
    public Bitmap b;

    /** bigLargeIcon */
    public m_2 d(Bitmap icon) {
        bigLargeIcon(icon);
        return this;
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        bigPicture(b);
        super.apply(builder);
    }
}
