// Stand-in for the minified name of FirebaseCrashlytics (a FirebaseApp component): nothing is reported here,
// only the collection switch is kept (a.b).
package t9;

import com.google.firebase.FirebaseApp;

public class g_2 {
    public final Core a;

    g_2(FirebaseApp app) {
        a = new Core(new x9.b0_2(app));
    }

    /** CrashlyticsCore: b is its data collection arbiter. */
    public static final class Core {
        public final x9.b0_2 b;

        Core(x9.b0_2 arbiter) {
            b = arbiter;
        }
    }
}
