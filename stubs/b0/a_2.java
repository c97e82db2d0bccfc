// Stand-in for the minified name of ContextCompat: hands on to the served one.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    /** The lock ContextCompat keeps for its callers. */
    public static final Object a = new Object();

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class b_2 {
        /** getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
