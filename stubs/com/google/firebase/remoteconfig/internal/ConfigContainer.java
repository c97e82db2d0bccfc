// Stand-in for Remote Config's ConfigContainer: configs and their fetch time.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    /** The fetch time of defaults. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    /** The rollout metadata (the last two) plays no part here. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray rollouts, JSONObject rolloutAssignments) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
