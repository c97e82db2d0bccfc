// Stand-in for Play Services' Task implementation as completed from outside: a served
// TaskCompletionSource that can also be cancelled.
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettableTask<T> {
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>(cancellation.getToken());

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    public void setCanceled() {
        cancellation.cancel();
    }
}
