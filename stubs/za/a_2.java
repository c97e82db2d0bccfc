// Stand-in for the minified name of Firestore's AsyncQueue: its executor a (c_2) runs each task
// on the main looper, where the in-memory server does its work.
package za;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class a_2 {
    public final c_2 a = new c_2();

    /** The queue's executor (AsyncQueue's SynchronizedShutdownAwareExecutor). */
    public static class c_2 implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
