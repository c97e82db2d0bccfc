// Stand-in for the ad SDK's device-info signal.
package ads;

import java.util.ArrayList;

public class DeviceInfoSignal {
    /**
     * This empty constructor drops all fourteen arguments, so the stub carries no device values,
     * unlike the SDK's signal, which keeps them.
     */
    public DeviceInfoSignal(boolean canOpenMaps, boolean canOpenBrowser, String country, boolean clientEnabled,
            boolean primaryDevice, boolean secondaryDevice, String language, ArrayList<String> languages,
            String marketVersion, String storeVersion, String fingerprint, boolean defaultBrowser, String model,
            long timestamp) {}
}
