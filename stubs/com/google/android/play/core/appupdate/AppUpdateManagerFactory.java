// Stand-in for Play Core's AppUpdateManagerFactory: holds the per-process app-update component
// (MainActivity creates it under this class's lock).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.appupdate.internal.AppUpdateComponent;

public final class AppUpdateManagerFactory {
    public static AppUpdateComponent component;

    private AppUpdateManagerFactory() {}
}
