// Stand-in for Firestore's AsyncQueue: its executor runs each task
// on the main looper, where the in-memory server does its work.
package com.google.firebase.firestore.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class AsyncQueue {
    public final SynchronizedShutdownAwareExecutor executor = new SynchronizedShutdownAwareExecutor();

    /** The queue's executor. */
    public static class SynchronizedShutdownAwareExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // Runs on the main thread here; Firestore's queue runs its tasks on a worker thread of
            // its own.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
