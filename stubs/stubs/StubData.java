// The stand-in servers' start data: the JSON file named by the system property stubs.data,
// read once; each stand-in takes its own section ("firestore", "algolia", "remoteConfig").
package stubs;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StubData {
    private static JSONObject data;

    private StubData() {}

    public static synchronized JSONObject section(String name) {
        if (data == null) {
            data = new JSONObject();
            String path = System.getProperty("stubs.data");
            if (path != null && !path.isEmpty()) {
                try {
                    data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new IllegalStateException("cannot read stubs.data " + path, e);
                }
            }
        }
        JSONObject s = data.optJSONObject(name);
        return s != null ? s : new JSONObject();
    }
}
