// Stand-in for the ad SDK's service registry: utilities, clock and settings.
package services;

import javax.inject.Provider;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import util.AdSettings;
import util.AdUtils;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final AdUtils utilities = new AdUtils();
    public final Clock clock = DefaultClock.getInstance();
    private final AdSettings settings = new AdSettings();
    public final Provider settingsProvider = () -> settings;
}
