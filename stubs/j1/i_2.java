// Stand-in for the minified name of androidx.transition's Transition: holds the served transition;
// r_3 is its duration (handed on by m_2.a), b adds a target view id.
package j1;

import androidx.transition.Transition;

public class i_2 {
    public final Transition a;
    public long r_3 = -1;

    public i_2(Transition transition) {
        a = transition;
    }

    public i_2 b(int targetId) {
        a.addTarget(targetId);
        return this;
    }
}
