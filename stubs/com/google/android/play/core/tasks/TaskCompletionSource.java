// Stand-in for Play Core's internal task completion source: completes its task.
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public boolean setResult(T result) {
        return task.setResult(result);
    }

    public boolean setException(Exception e) {
        return task.setException(e);
    }
}
