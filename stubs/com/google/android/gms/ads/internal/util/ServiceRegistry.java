// Stand-in for the ad SDK's service registry: utilities, clock and settings; serviceUtils finds
// the offline-ping service, of which there is none here.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import javax.inject.Provider;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final AdUtils utilities = new AdUtils();
    public final Clock clock = DefaultClock.getInstance();
    private final AdSettings settings = new AdSettings();
    public final Provider settingsProvider = () -> settings;
    public final ServiceUtils serviceUtils = new ServiceUtils();

    public static class ServiceUtils {
        public OfflineService getOfflineService(Context context) {
            return null;
        }
    }
}
