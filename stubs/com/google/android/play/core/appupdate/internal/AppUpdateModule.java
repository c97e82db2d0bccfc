// Stand-in for Play Core's app-update module: the context it was made with.
package com.google.android.play.core.appupdate.internal;

import android.content.Context;

public final class AppUpdateModule {
    public final Context context;

    public AppUpdateModule(Context context, int flags) {
        this.context = context;
    }
}
