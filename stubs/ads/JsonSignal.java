// Stand-in for the ad SDK's JSON signal.
package ads;

import org.json.JSONObject;

public class JsonSignal {
    public JsonSignal(JSONObject json, int kind) {}
}
