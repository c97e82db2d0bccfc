// Stand-in for Play Core's AppUpdateInfo. There is never an update here: updateAvailability() is
// 1 (none available), installStatus() 0 (nothing being installed), and no update type has an
// intent.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public int installStatus() {
        return 0;
    }

    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        return null;
    }
}
