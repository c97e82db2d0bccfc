// Stand-in for FirebaseRemoteConfig under its renamed-package name: a name of the one store.
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig extends FirebaseRemoteConfig {
    protected RemoteConfig(h9.c_2 app) {
        super(app);
    }

    public static RemoteConfig getInstance() {
        return qc.b_2.d();
    }
}
