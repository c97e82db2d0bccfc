// Stand-in for the minified name of DrawerArrowDrawable: the served drawable.
package h;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class f_2 extends DrawerArrowDrawable {
    public f_2(Context context) {
        super(context);
    }
}
