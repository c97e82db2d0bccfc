// Stand-in for the ad SDK's JSON signal: a JSON object and which source gave it.
package ads;

import org.json.JSONObject;

public class JsonSignal {
    public final JSONObject json;
    public final int kind;

    public JsonSignal(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }
}
