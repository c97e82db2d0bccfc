// Stand-in for the minified name of Google Mobile Ads' initialization callback: when the settings
// manager reports initialization complete, every waiting OnInitializationCompleteListener gets
// the status and later initialize() calls are answered at once (sm.e).
package ads;

import java.util.ArrayList;
import java.util.List;

public final class rm {
    public final sm a;

    public rm(sm settings) {
        this.a = settings;
    }

    public void onInitializationComplete() {
        List<l5.c_2> waiting;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            waiting = new ArrayList<>(a.a);
            a.a.clear();
        }
        l5.b_2 status = a.a();
        for (l5.c_2 listener : waiting) {
            listener.a(status);
        }
    }
}
