// Stand-in for Crashlytics' DataCollectionArbiter: whether crash data may be collected.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class DataCollectionArbiter {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences sharedPreferences;
    public final FirebaseApp firebaseApp;
    public final Object taskLock = new Object();
    /** Completed once collection is enabled. */
    public TaskCompletionSource<Void> dataCollectionEnabledTask = new TaskCompletionSource<>();
    /** dataCollectionEnabledTask has been completed. */
    public boolean taskResolved;
    /** The setting came from the manifest. */
    public boolean setInManifest;
    /** The explicit setting, null for the app's default. */
    public Boolean crashlyticsDataCollectionEnabled;

    public DataCollectionArbiter(FirebaseApp app) {
        firebaseApp = app;
        sharedPreferences = app.applicationContext.getSharedPreferences("crashlytics", Context.MODE_PRIVATE);
        crashlyticsDataCollectionEnabled = sharedPreferences.contains(KEY)
                ? Boolean.valueOf(sharedPreferences.getBoolean(KEY, true)) : getDataCollectionValueFromManifest(app.applicationContext);
    }

    /** The manifest's meta-data setting, or null. */
    public Boolean getDataCollectionValueFromManifest(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            setInManifest = meta != null && meta.containsKey(KEY);
            return setInManifest ? meta.getBoolean(KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The setting, else on (the app's default). */
    public boolean isAutomaticDataCollectionEnabled() {
        // An unset value counts as enabled here, while the Crashlytics arbiter falls back to
        // FirebaseApp's data-collection default.
        return crashlyticsDataCollectionEnabled == null || crashlyticsDataCollectionEnabled;
    }
}
