// Stand-in for Play Core's AppUpdateOptions: defaultOptions(update type).
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private AppUpdateOptions() {}

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        // The update type is dropped here, whereas Play Core's options keep it for
        // appUpdateType().
        return new AppUpdateOptions();
    }
}
