// Stand-in for the minified name of Google Mobile Ads' MobileAds settings singleton, as app.java
// inlines MobileAds.initialize: b() the instance, a the waiting listeners, b the lock,
// c the settings manager (created by d(context)), d initializing, e initialized, f the
// RequestConfiguration, g the status; a() the InitializationStatus, c() the version.
// Initializing touches no network: the manager reports completion on the main looper.
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class sm {
    private static sm instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public Manager c;
    public boolean d;
    public boolean e;
    public RequestConfiguration f = new RequestConfiguration(-1, -1, null, null);
    public InitializationStatus g;

    private sm() {}

    public static synchronized sm b() {
        if (instance == null) {
            instance = new sm();
        }
        return instance;
    }

    /** InitializationStatus. */
    public InitializationStatus a() {
        synchronized (b) {
            return g != null ? g : new pc.c_2(this);
        }
    }

    /** The SDK version string. */
    public String c() {
        return "stand-in";
    }

    /** Creates the settings manager once. */
    public void d(Context context) {
        if (c == null) {
            c = new Manager(context);
        }
    }

    /** The settings manager (in the SDK a remote service). */
    public static final class Manager {
        private rm callback;

        Manager(Context context) {}

        /** Sets the initialization callback. */
        public void J2(rm callback) throws RemoteException {
            this.callback = callback;
        }

        /** Sets the mediation adapter creator. */
        public void m3(kw adapterCreator) throws RemoteException {}

        /** Initializes: completion is reported on the main looper, never inside this call. */
        public void i() throws RemoteException {
            final rm done = callback;
            if (done != null) {
                stubs.ads.NoFill.post(new Runnable() {
                    @Override
                    public void run() {
                        done.onInitializationComplete();
                    }
                });
            }
        }

        /** Opens the debug menu / passes an app id with a wrapped object: nothing here. */
        public void z1(String appId, IObjectWrapper wrapped) throws RemoteException {}
    }
}
