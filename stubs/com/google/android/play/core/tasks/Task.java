// Stand-in for Play Core's Task (its own, not the gms one): completes once with a result or an
// exception; listeners queue in `listeners` and run through flushListeners() once complete.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    public final List<SuccessListenerEntry<T>> listeners = new ArrayList<>();
    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result, once the task has succeeded. */
    public T getResult() {
        // Gives null before completion or after a failure, whereas Play Core's getResult throws:
        // IllegalStateException when the task is not complete, RuntimeExecutionException when it
        // failed.
        synchronized (lock) {
            return result;
        }
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        synchronized (lock) {
            listeners.add(new SuccessListenerEntry<T>(executor, listener));
        }
        flushListeners();
        return this;
    }

    /** Runs the queued listeners if the task is complete; nothing otherwise. */
    public void flushListeners() {
        List<SuccessListenerEntry<T>> due;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            due = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (SuccessListenerEntry<T> entry : due) {
            entry.dispatch(this);
        }
    }

    boolean setResult(T value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flushListeners();
        return true;
    }

    boolean setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flushListeners();
        return true;
    }
}
