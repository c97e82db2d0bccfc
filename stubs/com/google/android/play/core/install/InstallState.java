// Stand-in for Play Core's InstallState: installStatus() (0 UNKNOWN ... 11 DOWNLOADED).
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
