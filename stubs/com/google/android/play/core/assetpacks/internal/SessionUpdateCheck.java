// Stand-in for Play Core asset delivery's session check, run under SessionState's lock: call()
// tells whether the extras carry an update.
package com.google.android.play.core.assetpacks.internal;

import android.os.Bundle;

public class SessionUpdateCheck {
    private final Bundle extras;

    public SessionUpdateCheck(SessionState state, Bundle extras) {
        this.extras = extras;
    }

    public Boolean call() {
        return extras != null && !extras.isEmpty();
    }
}
