// Stand-in for Play Core's AppUpdateInfo. There is never an update here: availability is 1 (none
// available), installStatus 0 (nothing being installed), and no update type has an intent.
package appupdate;

import android.app.PendingIntent;

public class UpdateInfo {
    public final int availability = 1;
    public final int installStatus = 0;

    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return null;
    }
}
