// Stand-in for a minified merged Callable: Remote Config's settings setter (Firestore's transaction start joins it).
package sa;

import java.util.concurrent.Callable;

public class m_2 implements Callable<Object> {
    // --- Remote Config: setConfigSettingsAsync's body ---
    private qc.b_2 remoteConfig;
    private qc.c_2 settings;

    public m_2(qc.b_2 remoteConfig, qc.c_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() throws Exception {
        if (remoteConfig != null) {
            remoteConfig.settings = settings;
            return null;
        }
        throw new IllegalStateException("no body for this constructor");
    }
}
