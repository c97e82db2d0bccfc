// Stand-in for the minified name of ActionBarDrawerToggle: the served toggle, with the state that
// MainActivity sets up inline (a delegate, the drawer, the arrow, the two descriptions).
package f;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 extends ActionBarDrawerToggle {
    public final Delegate a;
    public final DrawerLayout b;
    public final h.f_2 c;
    public final int d, e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawer, toolbar, openRes, closeRes);
        a = new Delegate(toolbar);
        b = drawer;
        c = new h.f_2(toolbar.getContext());
        d = openRes;
        e = closeRes;
    }

    /** Sets the arrow's position: 0 is the menu icon, 1 the back arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    /** Shows the navigation icon on the toolbar. */
    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean b() {
            return toolbar.getNavigationIcon() != null;
        }

        public void a(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }
}
