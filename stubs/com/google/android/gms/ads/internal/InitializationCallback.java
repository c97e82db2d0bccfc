// Stand-in for Google Mobile Ads' initialization callback: when the settings manager reports
// initialization complete, every waiting OnInitializationCompleteListener gets the status and
// later initialize() calls are answered at once (MobileAdsSettings.initialized).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitializationCallback {
    public final MobileAdsSettings settings;

    public InitializationCallback(MobileAdsSettings settings) {
        this.settings = settings;
    }

    public void onInitializationComplete() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (settings.lock) {
            settings.initializing = false;
            settings.initialized = true;
            waiting = new ArrayList<>(settings.listeners);
            settings.listeners.clear();
        }
        InitializationStatus status = settings.getInitializationStatus();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
