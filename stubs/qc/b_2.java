// Stand-in for the minified name of FirebaseRemoteConfig: the one store's instance (a FirebaseApp component).
package qc;

public class b_2 extends remoteconfig.RemoteConfig {
    b_2(h9.c_2 app) {
        super(app);
    }

    public static b_2 d() {
        return h9.c_2.c().d.a(b_2.class);
    }
}
