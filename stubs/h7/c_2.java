// Stand-in for the minified name of Play Services' OnCompleteListener.
package h7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2<T> extends OnCompleteListener<T> {
    void n(g_2<T> task);

    @Override
    default void onComplete(Task<T> task) {
        n(g_2.of(task));
    }
}
