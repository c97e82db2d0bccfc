// Stand-in for the ad SDK's service registry: serviceUtils finds the offline-ping service, of
// which there is none here.
package core;

import android.content.Context;

import support.OfflineService;

public class AdServices {
    public static final AdServices instance = new AdServices();

    public final ServiceUtils serviceUtils = new ServiceUtils();

    public static class ServiceUtils {
        public OfflineService getOfflineService(Context context) {
            return null;
        }
    }
}
