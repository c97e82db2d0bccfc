// Stand-in for the minified name of Play Services' Tasks.
package h7;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class j_2 {
    public static <T> t_2<T> e(T result) {
        return g_2.of(Tasks.forResult(result));
    }

    public static <T> t_2<T> c(Executor executor, Callable<T> callable) {
        return g_2.of(Tasks.call(executor, callable));
    }
}
