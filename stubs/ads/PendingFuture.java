// Stand-in for Guava's ListenableFuture as the ad SDK uses it: completes once with a value or an
// error; each listener runs on its executor once it is done.
package ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    public Object value;
    public Throwable error;

    public void addListener(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    public void complete(Object value, Throwable error) {
        List<Runnable> ready;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            this.value = value;
            this.error = error;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        // An executor that throws ends this loop here; Guava logs the RuntimeException and still
        // runs the remaining listeners.
        for (Runnable listener : ready) {
            listener.run();
        }
    }
}
