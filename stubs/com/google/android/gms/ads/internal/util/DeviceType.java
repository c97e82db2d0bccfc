// Stand-in for the ad SDK's device-type checks: a television, a watch.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceType {
    private DeviceType() {}

    public static boolean matchesPrimary(Context context) {
        return uiMode(context) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean matchesSecondary(Context context) {
        return uiMode(context) == Configuration.UI_MODE_TYPE_WATCH;
    }

    private static int uiMode(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }
}
