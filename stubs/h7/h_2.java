// Stand-in for the minified name of Play Services' TaskCompletionSource; its task is field a.
package h7;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2<T> {
    final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final t_2<T> a = g_2.of(source.getTask());

    public void b(T result) {
        source.setResult(result);
    }

    public void c(Exception e) {
        source.setException(e);
    }
}
