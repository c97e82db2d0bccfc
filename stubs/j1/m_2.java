// Stand-in for the minified name of androidx.transition's TransitionManager: a = beginDelayedTransition.
package j1;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class m_2 {
    public static void a(ViewGroup sceneRoot, i_2 transition) {
        if (transition.r_3 >= 0) {
            transition.a.setDuration(transition.r_3);
        }
        TransitionManager.beginDelayedTransition(sceneRoot, transition.a);
    }
}
