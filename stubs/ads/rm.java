// Stand-in for the minified name of Google Mobile Ads' initialization callback: when the settings
// manager reports initialization complete, every waiting OnInitializationCompleteListener gets
// the status and later initialize() calls are answered at once (sm.e).
package ads;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class rm {
    public final sm a;

    public rm(sm settings) {
        this.a = settings;
    }

    public void onInitializationComplete() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            waiting = new ArrayList<>(a.a);
            a.a.clear();
        }
        InitializationStatus status = a.a();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
