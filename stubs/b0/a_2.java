// Stand-in for the minified name of ContextCompat: a is its lock, b = getColor, b_2.b = getDrawable.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static final Object a = new Object();

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class b_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
