// Stand-in for Play Core asset delivery's session state: runs a check under its lock.
package extraction;

import com.google.android.play.core.assetpacks.internal.SessionUpdateCheck;

public class SessionState {
    public synchronized Object runLocked(SessionUpdateCheck check) {
        return check.call();
    }
}
