// Stand-in for the minified name of Play Services' Continuation.
package h7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface a_2<T, R> extends Continuation<T, R> {
    R i(g_2<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return i(g_2.of(task));
    }
}
