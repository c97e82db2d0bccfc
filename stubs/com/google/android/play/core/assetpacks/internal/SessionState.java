// Stand-in for Play Core asset delivery's session state: runs a check under its lock.
package com.google.android.play.core.assetpacks.internal;

public class SessionState {
    public synchronized Object runLocked(SessionUpdateCheck check) {
        return check.call();
    }
}
