// Stand-in for Firebase Remote Config: the one store; qc.b_2 and remoteconfig.RemoteConfig are its other names.
// Values: the activated fetch (StubData "remoteConfig") over the defaults, else ""/false/0.
package com.google.firebase.remoteconfig;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.concurrent.Executor;

import rc.ConfigCache;
import rc.d_2;
import stubs.StubData;

public class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = h7.i_2.a;
    /** The defaults. */
    public final ConfigCache f = new ConfigCache();
    private final ConfigCache fetched = new ConfigCache();
    private final ConfigCache activated = new ConfigCache();
    /** Set through sa.m_2 (setConfigSettingsAsync). */
    public qc.c_2 settings = new qc.c_2(new qc.c_2.b_2(), null);

    protected FirebaseRemoteConfig(h9.c_2 app) {
        a = app.a;
    }

    public static FirebaseRemoteConfig getInstance() {
        return qc.b_2.d();
    }

    public static FirebaseRemoteConfig d() {
        return getInstance();
    }

    /** fetch: brings the server's values, unless the last fetch is younger than the minimum interval. */
    public h7.t_2<Void> a() {
        d_2 last = fetched.current;
        Date now = new Date();
        if (last != null && now.getTime() - last.fetchTime.getTime() < settings.interval * 1000) {
            return h9.c_2.later(() -> null);
        }
        try {
            return fetched.c(new d_2(StubData.section("remoteConfig"), now, new JSONArray(), new JSONObject())).j(t -> null);
        } catch (JSONException e) {
            return h9.c_2.later(() -> { throw e; });
        }
    }

    /** Makes the last fetch visible if it is newer than the active values; true if it did. */
    public h7.t_2<Boolean> activate() {
        d_2 next = fetched.current, now = activated.current;
        if (next == null || (now != null && !next.fetchTime.after(now.fetchTime))) {
            return h9.c_2.later(() -> false);
        }
        return activated.c(next).j(t -> true);
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = f.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean c(String key) {
        return getBoolean(key);
    }

    public long e(String key) {
        return getLong(key);
    }

    public String f(String key) {
        return getString(key);
    }
}
