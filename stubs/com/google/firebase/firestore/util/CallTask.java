// Stand-in for the runnable of Firestore's AsyncQueue.callTask. Run on the queue, it calls the callable and completes the task source with the result
// of the task it gives (or with the callable's own result or exception).
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallTask implements Runnable {
    private final Callable<?> callable;
    private final Executor executor;
    @SuppressWarnings("rawtypes")
    private final TaskCompletionSource source;

    public CallTask(Callable<?> callable, Executor executor, TaskCompletionSource<?> source) {
        this.callable = callable;
        this.executor = executor;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            source.setException(e);
            return;
        }
        if (result instanceof Task) {
            ((Task<Object>) result).addOnCompleteListener(executor, t -> {
                if (t.isSuccessful()) {
                    source.setResult(t.getResult());
                } else {
                    source.setException(t.getException());
                }
            });
        } else {
            source.setResult(result);
        }
    }
}
