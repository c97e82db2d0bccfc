// Stand-in for Play Core's AppUpdateInfo: availability (1 UPDATE_NOT_AVAILABLE,
// 2 UPDATE_AVAILABLE, 3 DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS), installStatus (0 UNKNOWN ...
// 11 DOWNLOADED). getUpdateIntent(options) is the PendingIntent that starts an allowed update
// type, or null (isUpdateTypeAllowed false).
package appupdate;

import android.app.PendingIntent;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UNKNOWN = 0;

    public final int availability;
    public final int installStatus;
    private final PendingIntent immediateUpdateIntent;
    private final PendingIntent flexibleUpdateIntent;

    public UpdateInfo(String packageName, int availableVersionCode, int availability,
                      int installStatus, PendingIntent immediateUpdateIntent,
                      PendingIntent flexibleUpdateIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
    }

    /** What the stand-in always answers: no update available. */
    public static UpdateInfo notAvailable(String packageName) {
        return new UpdateInfo(packageName, 0, UPDATE_NOT_AVAILABLE, UNKNOWN, null, null);
    }

    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return options.appUpdateType == 1 ? immediateUpdateIntent : flexibleUpdateIntent;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return getUpdateIntent(UpdateOptions.ofType(appUpdateType)) != null;
    }
}
