// Stand-in for FirebaseCrashlytics (a FirebaseApp component): nothing is reported here,
// only the collection switch is kept (core.dataCollectionArbiter).
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

public class FirebaseCrashlytics {
    public final Core core;

    FirebaseCrashlytics(FirebaseApp app) {
        core = new Core(new DataCollectionArbiter(app));
    }

    /** CrashlyticsCore. */
    public static final class Core {
        public final DataCollectionArbiter dataCollectionArbiter;

        Core(DataCollectionArbiter arbiter) {
            dataCollectionArbiter = arbiter;
        }
    }
}
