// Stand-in for Google Mobile Ads' MobileAds settings singleton, as app.java inlines
// MobileAds.initialize: getInstance(), the waiting listeners, the lock, the settings manager
// (created by createManager(context)), whether it is initializing or initialized, the
// RequestConfiguration and the status; getInitializationStatus() and getVersionString().
// Initializing touches no network: the manager reports completion on the main looper.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

public final class MobileAdsSettings {
    private static MobileAdsSettings instance;

    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public Manager manager;
    public boolean initializing;
    public boolean initialized;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, null);
    public InitializationStatus initializationStatus;

    private MobileAdsSettings() {}

    public static synchronized MobileAdsSettings getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettings();
        }
        return instance;
    }

    /** InitializationStatus. */
    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return initializationStatus != null ? initializationStatus : new InitializationStatusImpl(this);
        }
    }

    /** The SDK version string. */
    public String getVersionString() {
        // A fixed text is returned whatever the build, whereas the real SDK reports its actual
        // version here.
        return "stand-in";
    }

    /** Creates the settings manager once. */
    public void createManager(Context context) {
        if (manager == null) {
            manager = new Manager(context);
        }
    }

    /** The settings manager (in the SDK a remote service). */
    public static final class Manager {
        private InitializationCallback callback;

        Manager(Context context) {}

        /** Sets the initialization callback. */
        public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
            this.callback = callback;
        }

        /** Sets the mediation adapter creator. */
        public void setAdapterCreator(MediationAdapterCreator adapterCreator) throws RemoteException {}

        /** Initializes: completion is reported on the main looper, never inside this call. */
        public void initialize() throws RemoteException {
            final InitializationCallback done = callback;
            if (done != null) {
                stubs.ads.NoFill.post(new Runnable() {
                    @Override
                    public void run() {
                        done.onInitializationComplete();
                    }
                });
            }
        }

        /** Passes an app id with a wrapped object: nothing here. */
        public void setAppId(String appId, IObjectWrapper wrapped) throws RemoteException {}
    }
}
