// Stand-in for Firebase Analytics: logged events are kept in memory (per app), nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    FirebaseAnalytics(FirebaseApp app) {}

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseApp.initializeApp(context).components.get(FirebaseAnalytics.class);
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    /** The events logged so far in this app: name and a copy of the parameters. */
    public static List<Pair<String, Bundle>> loggedEvents() {
        return FirebaseApp.getInstance().components.get(FirebaseAnalytics.class).events;
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String LEVEL = "level";
    }
}
