// Stand-in for Play Core's internal queued success listener: an executor and a listener, run once
// the task has succeeded.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry<T> {
    public final Executor executor;
    public final OnSuccessListener<? super T> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<? super T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Called with the completed task: hands the result on if it succeeded. */
    void dispatch(Task<T> task) {
        if (!task.isSuccessful()) {
            return;
        }
        final T result = task.getResult();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }
}
