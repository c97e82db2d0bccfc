// Stand-in for a minified merged Callable the code builds by hand: Remote Config's settings
// setter, and Firestore's transaction start (m_2(client, options) runs the transaction and gives
// the task of its result).
package sa;

import java.util.concurrent.Callable;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class m_2 implements Callable<Object> {
    // Remote Config: setConfigSettingsAsync's body.
    private FirebaseRemoteConfig remoteConfig;
    private FirebaseRemoteConfigSettings settings;
    // Firestore transaction.
    private o_2 client;
    private z4.a_2 updateFunction;

    public m_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    public m_2(o_2 client, z4.a_2 updateFunction) {
        this.client = client;
        this.updateFunction = updateFunction;
    }

    @Override
    public Object call() throws Exception {
        if (client != null) {
            return client.transaction(updateFunction);
        }
        remoteConfig.settings = settings;
        return null;
    }
}
