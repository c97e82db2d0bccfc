// Stand-in for Play Core's app-update component: appUpdateManagerProvider provides the one
// AppUpdateManager of the module's context.
package com.google.android.play.core.appupdate.internal;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.internal.Provider;

public final class AppUpdateComponent {
    public final Provider<AppUpdateManager> appUpdateManagerProvider;

    public AppUpdateComponent(final AppUpdateModule module) {
        this.appUpdateManagerProvider = new Provider<AppUpdateManager>() {
            private AppUpdateManager manager;

            @Override
            public synchronized AppUpdateManager get() {
                if (manager == null) {
                    manager = new AppUpdateManager(module.context);
                }
                return manager;
            }
        };
    }
}
