// Stand-in for Play Core's internal task factory: an already-failed task.
package com.google.android.play.core.tasks;

public final class TaskFactory {
    private TaskFactory() {}

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.task;
    }
}
