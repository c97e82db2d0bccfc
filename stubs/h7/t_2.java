// Stand-in for the minified name of Play Services' Task implementation; see g_2.
package h7;

import com.google.android.gms.tasks.Task;

public class t_2<T> extends g_2<T> {
    t_2(Task<T> task) {
        super(task);
    }
}
