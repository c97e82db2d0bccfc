// The stand-in servers' network (no counterpart in the real SDKs): while a test sets offline,
// every call to a stand-in server (Firestore, Auth, Functions, Messaging, Dynamic Links, Remote
// Config, Algolia) fails on the main looper as with no network. Each new process (each test's
// application) starts online, and FirebaseFirestore.reset(), Index.reset() and AuthApi.reset()
// put it back online.
package stubs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class Network {
    public static volatile boolean offline;

    private Network() {}

    /** The error a call gets while offline. */
    public static java.io.IOException error() {
        return new java.io.IOException("no network");
    }

    /** Runs work on the main looper and completes the returned task with its result or failure (offline: fails). */
    public static <T> Task<T> later(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                if (offline) throw error();
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }
}
