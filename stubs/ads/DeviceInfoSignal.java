// Stand-in for the ad SDK's device-info signal.
package ads;

import java.util.ArrayList;

public class DeviceInfoSignal {
    public final boolean canOpenMaps, canOpenBrowser, clientEnabled, primaryDevice, secondaryDevice, defaultBrowser;
    public final String country, language, marketVersion, storeVersion, fingerprint, model;
    public final ArrayList<String> languages;
    public final long timestamp;

    public DeviceInfoSignal(boolean canOpenMaps, boolean canOpenBrowser, String country, boolean clientEnabled,
            boolean primaryDevice, boolean secondaryDevice, String language, ArrayList<String> languages,
            String marketVersion, String storeVersion, String fingerprint, boolean defaultBrowser, String model,
            long timestamp) {
        this.canOpenMaps = canOpenMaps;
        this.canOpenBrowser = canOpenBrowser;
        this.country = country;
        this.clientEnabled = clientEnabled;
        this.primaryDevice = primaryDevice;
        this.secondaryDevice = secondaryDevice;
        this.language = language;
        this.languages = languages;
        this.marketVersion = marketVersion;
        this.storeVersion = storeVersion;
        this.fingerprint = fingerprint;
        this.defaultBrowser = defaultBrowser;
        this.model = model;
        this.timestamp = timestamp;
    }
}
