// Stand-in for the minified name of AppCompatActivity: the served class, with the minified
// members B (setSupportActionBar), z (getSupportActionBar) and u (the back dispatcher).
package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class j_2 extends AppCompatActivity {
    public final Back u = new Back();

    public void B(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 z() {
        return getSupportActionBar() == null ? null : new a_2(getSupportActionBar());
    }

    /** The back dispatcher: b() runs the default back handling. */
    public class Back {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
