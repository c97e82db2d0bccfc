// Stand-in for the minified name of ActionBar: hands on to the served ActionBar.
package f;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void r(CharSequence title) {
        bar.setTitle(title);
    }
}
