// Stand-in for Firebase Remote Config: the one store (a FirebaseApp component).
// Values: the activated fetch (StubData "remoteConfig") over the defaults, else ""/false/0.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubs.StubData;

public class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient fetched = new ConfigCacheClient();
    private final ConfigCacheClient activated = new ConfigCacheClient();
    /** Set through SetConfigSettingsCallable (setConfigSettingsAsync). */
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder(), null);

    protected FirebaseRemoteConfig(FirebaseApp app) {
        context = app.applicationContext;
    }

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().components.get(FirebaseRemoteConfig.class);
    }

    /** Brings the server's values, unless the last fetch is younger than the minimum interval. */
    public Task<Void> fetch() {
        ConfigContainer last = fetched.current;
        Date now = new Date();
        if (last != null && now.getTime() - last.fetchTime.getTime() < settings.interval * 1000) {
            return stubs.Network.later(() -> null);
        }
        try {
            return fetched.put(new ConfigContainer(StubData.section("remoteConfig"), now, new JSONArray(), new JSONObject())).continueWith(t -> null);
        } catch (JSONException e) {
            return stubs.Network.later(() -> { throw e; });
        }
    }

    /** Makes the last fetch visible if it is newer than the active values; true if it did. */
    public Task<Boolean> activate() {
        ConfigContainer next = fetched.current, now = activated.current;
        if (next == null || (now != null && !next.fetchTime.after(now.fetchTime))) {
            return stubs.Network.later(() -> false);
        }
        return activated.put(next).continueWith(t -> true);
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaultConfigsCache.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true; the library also takes values such as 1, yes and
        // on.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            // A value that does not parse gives 0 at once; the library then tries the default
            // before falling back to 0.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
