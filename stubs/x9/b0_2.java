// Stand-in for the minified name of Crashlytics' DataCollectionArbiter: whether crash data may be collected.
package x9;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.firebase.FirebaseApp;

public class b0_2 {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final FirebaseApp b;
    public final Object c = new Object();
    /** Completed once collection is enabled. */
    public h7.h_2<Void> d = new h7.h_2<>();
    /** d has been completed. */
    public boolean e;
    /** The setting came from the manifest. */
    public boolean f;
    /** The explicit setting, null for the app's default. */
    public Boolean g;

    public b0_2(FirebaseApp app) {
        b = app;
        a = app.applicationContext.getSharedPreferences("crashlytics", Context.MODE_PRIVATE);
        g = a.contains(KEY) ? Boolean.valueOf(a.getBoolean(KEY, true)) : a(app.applicationContext);
    }

    /** The manifest's meta-data setting, or null. */
    public Boolean a(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            f = meta != null && meta.containsKey(KEY);
            return f ? meta.getBoolean(KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** isAutomaticDataCollectionEnabled: the setting, else on (the app's default). */
    public boolean b() {
        return g == null || g;
    }
}
