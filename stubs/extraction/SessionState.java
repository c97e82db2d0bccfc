// Stand-in for Play Core asset delivery's session state: runs a check under its lock.
package extraction;

import androidx.appcompat.widget.b0_2;

public class SessionState {
    public synchronized Object runLocked(b0_2 check) {
        return check.call();
    }
}
