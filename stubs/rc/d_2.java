// Stand-in for the minified name of Remote Config's ConfigContainer: configs and their fetch time.
package rc;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class d_2 {
    /** The fetch time of defaults. */
    public static final Date f = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    /** The rollout metadata (the last two) plays no part here. */
    public d_2(JSONObject configs, Date fetchTime, JSONArray rollouts, JSONObject rolloutAssignments) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
